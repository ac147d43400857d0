package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Level select screen with four tiles. mSelectBg (1..4) is the chosen level and picks the block
 * and base images for the game. mPopupCounter is the open popup: 0 none, 1 buy, 2 unlock, 3 not
 * enough stars.
 */
public class ChooseTower extends Canvas implements IButtonInterface
{
	//image background
	private Image mImageBg;
	
	//buy popup
	private Image mBuyPopup;
	//unlock popup
	private Image mUnlockPopup;
	//check image
	private Image mCheckImage;
	//star image 
	private Image mStarImage;
	//blank image
	private Image mBlankImage;
	//don't have enough coin popup
	private Image mDontHaveCoinPopup;
	
	//unlock score image
	private Image[] mScoreImage=new Image[3];
	
	
	//unlocked images
	private Image[] mUnlockImage=new Image[4];
	//locked images
	private Image[] mLockImage=new Image[4];
	//number of rectangles in screen
	private Rectangle[] mRectangles=new Rectangle[4];
	//lock status of each level
	private String[] mLockCheck=new String[4];
	
	//buy buttons for buy
	private ButtonClass mButtonBuy;
	//cross button
	private ButtonClass mButtonCross;
	//home button
	private ButtonClass mButtonHome;
	//play buttons
	private ButtonClass mButtonPlay;
	//unlock button
	private ButtonClass mButtonUnlock;
	//buy Button id
	private final int BUY=1;
	//home Button id
	private final int HOME=2;
	//play Button id
	private final int PLAY=3;
	//cross Button id
	private final int CROSS=4;
	//unlock Button id
	private final int UNLOCK=5;
	
	//star count 
	private int mStarCount;
	//popup counter
	private int mPopupCounter=0;
	
	//screen height and width
	private int mScreenHeight;
	private int mScreenWidth;
	
	//rect counter
	private int mRectCounter=0;
	
	//selected background
	public static int mSelectBg=1;
	
	//main midlet
	private MainMIDlet mMIDlet;
	
	public ChooseTower(MainMIDlet aMainMidlet) 
	{
		mMIDlet=aMainMidlet;
		setFullScreenMode(true);
		mScreenWidth=MMITMainMidlet.GetScreenWidth();
		mScreenHeight=MMITMainMidlet.GetScreenHeight();
		
		
		MMITMainMidlet.SetBackCommand(this,new IExitNotifierInterface() 
		{
			
			public void Exit() 
			{
				BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mMainMenu);

			}
		});
	}
	/**
	 * Images and buttons are rebuilt on every show because hideNotify releases them. They are
	 * valid only while this screen is visible.
	 */
	@Override
	protected void showNotify()
	{
		super.showNotify();
		
		//read image from resourse file
		mImageBg=MMITMainMidlet.loadImage("choose/bg.jpg");
		mBuyPopup=MMITMainMidlet.loadImage("popup/buypopup.png");
		mUnlockPopup=MMITMainMidlet.loadImage("popup/unlockpopup.png");
		mDontHaveCoinPopup=MMITMainMidlet.loadImage("popup/coinpopup.png");
		mCheckImage=MMITMainMidlet.loadImage("choose/check.png");
		mStarImage=MMITMainMidlet.loadImage("gameImage/starbar.png");
		mBlankImage=MMITMainMidlet.loadImage("gameImage/blank.png");
		//get star from file system
		mStarCount=Integer.parseInt(FileHandler.ReadData("Star", "0"));
		

		for(int i=0;i<mUnlockImage.length;i++)
		{
			mUnlockImage[i]=MMITMainMidlet.loadImage("choose/"+(i+1)+".png");
			mLockImage[i]=MMITMainMidlet.loadImage("choose/"+(i+1)+"s.png");
			// Tile tap areas are 59 px apart horizontally and start at x = 2: tile 0 at 2, tile 1
			// at 61, tile 2 at 120, tile 3 at 179.
			mRectangles[i]=new Rectangle(2+i*59, 95, 2+i*59+mUnlockImage[i].getWidth()
					, 95+mUnlockImage[i].getHeight(), false);
		}
		
		//intilaise button based on location and id
		mButtonHome=new ButtonClass("choose/home.png","choose/homep.png"
				, 155, 255, HOME, this);
		mButtonPlay=new ButtonClass("choose/play.png","choose/playp.png"
				, 160, 215, PLAY, this);
		mButtonBuy=new ButtonClass("popup/buy.png","popup/buy.png"
				, 84, 234, BUY, this);
		mButtonUnlock=new ButtonClass("popup/unlock.png","popup/unlock.png"
				, 84, 234, UNLOCK, this);
		mButtonCross=new ButtonClass("gameImage/cross.png","gameImage/cross.png"
				, 190, 75, CROSS, this);
		
		//check for unlock screen and lock screen from files system
		for(int i=0;i<mLockCheck.length;i++)
		{
			// Level 1 defaults to unlocked ("Y"). The others default to locked until bought.
			if(i==0)
			{
				mLockCheck[i]=FileHandler.ReadData("Level"+(i+1)+".txt","Y");
			}
			else
			{
				mLockCheck[i]=FileHandler.ReadData("Level"+(i+1)+".txt","N");
			}
		}
		
		//score image for unlock
		for(int i=0;i<mScoreImage.length;i++)
		{
			mScoreImage[i]=MMITMainMidlet.loadImage("gameButton/"+(4+i)+".png");
		}
	}
	protected void paint(Graphics g)
	{
		//draw main background
		g.drawImage(mImageBg, 0, 0, 0);
		//draw all images on screen
		for(int i=0;i<mLockImage.length;i++)
		{
		
			
			
			// mLockCheck holds each level's lock status, level 1 open by default.
			if("Y".equals(mLockCheck[i]))
			{
				g.drawImage(mUnlockImage[i], 2+i*59, 60, 0);
			}
			else
			{
				g.drawImage(mLockImage[i], 2+i*59, 60, 0);
			}
		}
		
		//draw check image
		g.drawImage(mCheckImage, 10+(mSelectBg-1)*59, 115, 0);
		//draw star bar on screen and string of score
		g.drawImage(mStarImage, 0, mScreenHeight-mStarImage.getHeight()-10, 0);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.drawString(""+mStarCount, 25, mScreenHeight-33, 0);
		//draw button on screen 
		mButtonHome.DrawButtons(g);
		mButtonPlay.DrawButtons(g);
		
		//check for popup counter 
		if(mPopupCounter>0)
		{
			g.drawImage(mBlankImage, 0, 0, 0);
		}
		//draw buy popup and button on screen
		if(mPopupCounter==1)
		{
			g.drawImage(mBuyPopup, (mScreenWidth-mBuyPopup.getWidth())/2
					, (mScreenHeight-mBuyPopup.getHeight())/2, 0);
			mButtonBuy.DrawButtons(g);
			mButtonCross.DrawButtons(g);
		}
		//draw unlock popup and button on screen
		else if(mPopupCounter==2)
		{
			g.drawImage(mUnlockPopup, (mScreenWidth-mUnlockPopup.getWidth())/2
					, (mScreenHeight-mUnlockPopup.getHeight())/2, 0);
			mButtonUnlock.DrawButtons(g);
			mButtonCross.DrawButtons(g);
			//check for currect Rectangle image is there or not
			if(mRectCounter>0)
			{
				g.drawImage(mScoreImage[mRectCounter-1], 150, 160, 0);
			}
		}
		
		//draw don't have enough coin popup
		else if(mPopupCounter==3)
		{
			g.drawImage(mDontHaveCoinPopup, (mScreenWidth-mDontHaveCoinPopup.getWidth())/2
					, (mScreenHeight-mDontHaveCoinPopup.getHeight())/2, 0);
			mButtonCross.DrawButtons(g);
			
			//check for currect Rectangle image is there or not
			if(mRectCounter>0)
			{
				g.drawImage(mScoreImage[mRectCounter-1], 130, 160, 0);
			}
		}
	}
	
	protected void pointerPressed(int x, int y) 
	{
		super.pointerPressed(x, y);
		// While a popup is open, only its buttons react. Tiles, Home and Play are ignored until
		// the popup is closed with the cross.
		if(mPopupCounter>0)
		{
			mButtonCross.IsButtonPointerPressed(x, y);
		}
		
		if(mPopupCounter==1)
		{
			mButtonBuy.IsButtonPointerPressed(x, y);
		}
		else if(mPopupCounter==2)
		{
			mButtonUnlock.IsButtonPointerPressed(x, y);
		}
		if(mPopupCounter==0)
		{
			for(int i=0;i<mRectangles.length;i++)
			{
				if(mRectangles[i].contains(x, y))
				{
					mRectCounter=i;
					if("Y".equals(mLockCheck[i]))
					{
						mSelectBg=i+1;
					}	
					else
					{
						
						// Tapping a locked tile falls back to level 1. The unlock popup needs at
						// least 40 stars; the real price is checked when Unlock is pressed.
						mSelectBg=1;
						if(i>0)
						{
							if(mStarCount>=40)
							mPopupCounter=2;
							else
							mPopupCounter=3;
						}
					}
					break;
				}
			}
			
			mButtonHome.IsButtonPointerPressed(x, y);
			mButtonPlay.IsButtonPointerPressed(x, y);
		}
		repaint();
		
	}
	
	@Override
	public void ButtonClickNotification(int aButtonId) 
	{
		switch (aButtonId) 
		{
		case HOME:
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mMainMenu);
			
			break;
			
		case PLAY:
			mMIDlet.StartMainCanvas();
			
			break;
		case CROSS:
			mPopupCounter=0;
			break;
		case BUY:
			MMITMainMidlet
			.LaunchBrowser("http://apps.example/moreapps/j2me/moreapps.aspx?client=100");
			
			break;
		case UNLOCK:
			mPopupCounter=0;
			// The price grows with the tile: tile 1 costs 40, tile 2 costs 60, tile 3 costs 80.
			if(mStarCount>=40+((mRectCounter-1)*20))
			{
				mStarCount-=40+((mRectCounter-1)*20);
				FileHandler.WriteData("Star", String.valueOf(mStarCount));
				mSelectBg=mRectCounter+1;
				FileHandler.WriteData("Level"+(mRectCounter+1)+".txt", "Y");
				mLockCheck[mRectCounter]="Y";
			}
		default:
			break;
		}
		
		repaint();
	}
	@Override
	protected void hideNotify() 
	{
		super.hideNotify();
		
		mImageBg=null;
		//buy popup
		mBuyPopup=null;
		//unlock popup
		mUnlockPopup=null;
		//check image
		mCheckImage=null;
		//star image 
		mStarImage=null;
		//blank image
		mBlankImage=null;
		//don't have enough coin popup
		mDontHaveCoinPopup=null;
		
		//unlock score image
		for(int i=0;i<mScoreImage.length;i++)
		{
			mScoreImage[i]=null;
		}
		
		//unlocked images
		for(int i=0;i<mUnlockImage.length;i++)
		{
			mUnlockImage[i]=null;
		}
		//locked images
		for(int i=0;i<mLockImage.length;i++)
		{
			mLockImage[i]=null;
		}
		
		mButtonBuy.ClearButton();
		mButtonCross.ClearButton();
		mButtonHome.ClearButton();
		mButtonPlay.ClearButton();
		mButtonUnlock.ClearButton();
		System.gc();
	}

	
}
