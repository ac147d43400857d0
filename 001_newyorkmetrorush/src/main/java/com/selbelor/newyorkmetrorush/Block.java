/*
 * Represents one block of the stacking game: it either slides side to side or falls. The
 * constructor picks a base image or a block image under the background folder chosen in
 * ChooseTower, and starts the block in a random direction. Each MoveBlock call advances one tick,
 * using the canvas's shared mMovingSpeed for the sideways slide. Once isDown is true, the block
 * falls instead until it reaches the canvas's mBaseY, then sets the canvas's isBlockDown flag.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Block 
{
	//Block sprite
	private Sprite mSpriteBlock;
	//block image
	private Image mImage;
	private int mBlockWidth;
	
	private boolean isReverse = false;
	private boolean isComplete = false;
	
	/**
	 * Nothing in this class sets this flag. Once it is true, MoveBlock stops the sideways sweep
	 * and starts the fall.
	 */
	public boolean isDown = false;
	
	private int mSpeed=10;
	private int mVelocity=2;
	
	
	public Block(boolean bases) 
	{
		
		if(!bases)
		{
			int image = 0;
			// Below 100 points, the image number comes from GetRandomNumber(1, 2). From 100 points
			// on it is always 3.
			if(MainMIDlet.mGameScore<100)
			{
				image = RandomNumberGenerator
						.GetRandomNumber(1, 2);
			}
			else
			{
				image = 3;
			}

			mImage = MMITMainMidlet.loadImage("blocks/" + ChooseTower.mSelectBg
					+ "/" + image + ".png");
		}
		else
		{
			mImage = MMITMainMidlet.loadImage("base/"+ChooseTower.mSelectBg+".png");
		}
		
		//random starting direction
		int number= RandomNumberGenerator.GetRandomNumber(0,1);
		if(number==0)
		{
			isReverse=false;
		}
		else
		{
			isReverse=true;
		}
		
		mSpriteBlock = new Sprite(mImage);
		mBlockWidth = mImage.getWidth();
	}
	
	public void paint(Graphics g)
	{
		mSpriteBlock.paint(g);
	}
	
	/**
	 * This method move the blcok in Right to left and  Left to right
	 */
	public void MoveBlock(MainCanvas aMainCanvas)
	{
		if(!isDown)
		{
			if(!isReverse)
			{
				// The right-edge test adds the cached width to the left x, so the block turns back
				// when its right side reaches the screen width rather than its left side.
				if((mSpriteBlock.getX()+mBlockWidth)<MMITMainMidlet.GetScreenWidth())
				{
					mSpriteBlock.setPosition(mSpriteBlock.getX()+MainCanvas.mMovingSpeed
							, mSpriteBlock.getY());
				}
				else
				{
					isReverse=true;
				}
			}
			else
			{
				if(mSpriteBlock.getX()>0)
				{
					mSpriteBlock.setPosition(mSpriteBlock.getX()-MainCanvas.mMovingSpeed
							, mSpriteBlock.getY());
				}
				else
				{
					isReverse=false;
				}
			}
		}
		else
		{
			if(!isComplete)
			{
				
				// The fall accelerates: steps are 10, 12, 14 … pixels, because mSpeed grows by
				// mVelocity each tick.
				if (mSpriteBlock.getY() < aMainCanvas.mBaseY) 
				{
					mSpriteBlock.setPosition(mSpriteBlock.getX(),
							mSpriteBlock.getY() + mSpeed);
					// sound only on the first falling step
					if(mSpeed==10)
					{
						MainCanvas.playSound(MainCanvas.DOWN_SOUND);
					}
					mSpeed+=mVelocity;
				}
				else
				{
					// Only the block that finds isBlockDown false sets it and marks itself
					// complete. If the flag is already true, this block stays incomplete and
					// rechecks on every later tick.
					if(!aMainCanvas.isBlockDown)
					{
						aMainCanvas.isBlockDown = true;
						isComplete = true;
					}
				}
			}
		}
		
		
	}
	
	/**
	 * Takes the same accelerating step as the fall in MoveBlock, but with no base check and no
	 * sound, and mSpeed keeps growing on each call.
	 */
	public void movedown()
	{
		mSpriteBlock.setPosition(mSpriteBlock.getX(),
				mSpriteBlock.getY() + mSpeed);
		mSpeed+=mVelocity;
		
	}
	
	public int getX()
	{
		return mSpriteBlock.getX();
		
	}
	
	public int getY()
	{
		return mSpriteBlock.getY();
		
	}
	
	public int getWidth()
	{
		return mBlockWidth;
	}
	
	public int getHeight()
	{
		// Height is read from the image on every call, while width is cached in the constructor.
		return mImage.getHeight();
	}
	
	public void setPosition(int x,int y)
	{
		mSpriteBlock.setPosition(x, y);
	}
}
