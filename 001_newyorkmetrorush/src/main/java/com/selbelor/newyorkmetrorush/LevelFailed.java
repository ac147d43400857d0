/*
 * Shows the game-over screen. Each time it is shown, it saves the star total, resets "ScorePlay",
 * updates the stored best score and creates four buttons. It also starts a thread whose ticks
 * repaint the screen and set the lights. paint draws the submitted-score details from
 * SubmitScore's statics, the current and best scores, and the banner. Button ids route to the
 * tower chooser, a new game, score submission or a rate page. hideNotify releases the images and
 * buttons and stops the thread, so the resources live only while the screen is shown.
 */
package com.selbelor.newyorkmetrorush;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.FileHandler;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelFailed extends Canvas implements IButtonInterface,
										IMmitThreadInterface
{
	//bg image
	private Image mBgImage;
	
	//button
	private ButtonClass[] mButton=new ButtonClass[4];
	//button for submit score Id
	private final int BUTTON_SUBMIT=1;
	//button for play again Id
	private final int BUTTON_PLAYAGAIN=2;
	//button for rate us Id
	private final int BUTTON_RATEUS=3;
	//back button Id
	private final int BUTTON_BACK=4;
	
	
	//screen width 
	private int mScreenWidth;
	//MIDlet class
	private MainMIDlet mMIDlet;
	//local score 
	private int localScore=0;
	/**
	 * A new thread is made in every showNotify and stopped in hideNotify, so a fresh one runs each
	 * time the screen appears.
	 */
	private MMITThread mThread;
	
	
	
	public LevelFailed(MainMIDlet aMainMIDlet) 
	{
		// set full screen 
		setFullScreenMode(true);
		mMIDlet=aMainMIDlet;
		
		MMITMainMidlet.SetBackCommand(this,new IExitNotifierInterface() 
		{
			
			@Override
			public void Exit() 
			{
				BannerStarterImpl.mAdsHandler.
				StartFullScreenAdsSkipIfFull(mMIDlet.
						mChooseTower);
				
			}
		});
	}
	@Override
	protected void showNotify()
	{
		super.showNotify();
		mScreenWidth=MMITMainMidlet.GetScreenWidth();
		
		FileHandler.WriteData("ScorePlay", "0");
		FileHandler.WriteData("Star", String.valueOf(MainMIDlet.mStarScore));
		
		localScore=Integer.parseInt(FileHandler.ReadData("locals", "0"));
		
		// The stored best is replaced when this game beat it, or when it is still 0. For example,
		// stored 50 and game 80 writes "80". Stored 0 and game 30 writes "30". The value is read
		// back on the next line, so localScore always matches what is saved.
		if(localScore<MainMIDlet.mGameScore|| localScore==0)
		{
			FileHandler.WriteData("locals", String.valueOf(MainMIDlet.mGameScore));
		}
		
		localScore=Integer.parseInt(FileHandler.ReadData("locals", "0"));
		
		
		mBgImage=MMITMainMidlet.loadImage("failed/failedbg.jpg");
		

		// Button ids are index plus one, which matches the constants: index 0 is submit, 1 is play
		// again, 2 is rate us and 3 is back. Submit sits at (145,180), play again at (145,220) and
		// rate us at (140,255). Back keeps its fixed (90,280).
		for(int i=0;i<mButton.length;i++)
		{
			if(i==3)
			{
				mButton[i]=new ButtonClass("gameButton/3.png"
						, "gameButton/3s.png", 90, 280, i+1, this);
			}
			else
			{
				mButton[i]=new ButtonClass("failed/"+(i+1)+".png"
						, "failed/"+(i+1)+"s.png", 0, 0, i+1, this);	
			}
			
			if(i==2)
			{
				mButton[i].SetCordinates(140, 175+(i*40));
			}
			else if(i!=3)
			{
				mButton[i].SetCordinates(145, 180+(i*40));
			}
			
			
		}
		
		// Each tick of this thread calls MMITThreadNotificationCallback below.
		mThread=new MMITThread(this, 1);
		mThread.StartThread(200);
		
	}
	@Override
	protected void hideNotify() 
	{
		super.hideNotify();
		// The try swallows any exception, such as a NullPointerException when mThread or the
		// buttons were never created because showNotify had not run.
		try
		{
			mBgImage=null;
			mThread.StopThread();
			for(int i=0;i<mButton.length;i++)
			{
				mButton[i].ClearButton();
			}
			System.gc();
		}
		catch(Exception e)
		{}
	}
	
	protected void paint(Graphics g)
	{
		g.drawImage(mBgImage, 0, 0, 0);
		
		for (int i = 0; i < mButton.length; i++) 
		{
			// The back button is drawn only on devices without a hardware back key. pointerPressed
			// applies the same test, so a hidden button cannot be pressed.
			if(i==mButton.length-1)
			{
				if(!MMITMainMidlet.IsHardwareBackKeySupported())
				{
					mButton[i].DrawButtons(g);
				}
			}
			else
			{
				mButton[i].DrawButtons(g);
			}
		}

		
		//draw submitted score details
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		
		// When the submitted score is "0", placeholders are shown instead of the name, country and
		// score, but the flag image is still drawn if present.
		if(!"0".equals(SubmitScore.mScore)
				&& SubmitScore.mScore!=null)
		{
			g.drawString(""+mMIDlet.mSubmitScore.mName, 80, 75, 0);
			g.drawString(""+mMIDlet.mSubmitScore.mCountry, 80, 87, 0);
			g.drawString(""+SubmitScore.mScore, 80, 99, 0);
			
			if(SubmitScore.mFlagImage!=null)
			{
				g.drawImage(SubmitScore.mFlagImage, 145, 50, 0);
			}
		}
		else
		{
			g.drawString("Not Found", 80, 75, 0);
			g.drawString("Not Found", 80, 87, 0);
			g.drawString("0", 80, 99, 0);
			
			if(SubmitScore.mFlagImage!=null)
			{
				g.drawImage(SubmitScore.mFlagImage, 145, 50, 0);
			}
		}
		
		// White is set only after the submission lines, so it applies to the current and best
		// scores alone.
		g.setColor(255,255,255);
		//game score
		g.drawString(""+MainMIDlet.mGameScore, 80, 123, 0);
		//local score
		g.drawString(""+localScore, 80, 135, 0);
		
		// The callback repaints this canvas whenever the banner changes.
		BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false
				, new IBannerChangeCallback()
				{
					
					@Override
					public void BannerChangedNotification(boolean mShowingAds)
					{
						repaint();
					}
				}, 100, 15, this);
	
		
		
	}
	
	@Override
	protected void pointerPressed(int x, int y) 
	{
		super.pointerPressed(x, y);
		
		for(int i=0;i<mButton.length;i++)
		{
			if(i==mButton.length-1)
			{
				if(!MMITMainMidlet.IsHardwareBackKeySupported())
				{
					mButton[i].IsButtonPointerPressed(x, y);
				}
			}
			else
			{
				mButton[i].IsButtonPointerPressed(x, y);
			}
		}
		
		if(!BannerStarterImpl.mAdsHandler.IsAdsClicked(x,
				y, true, false))	
		{
			System.out.println(" preessed ");	
			repaint();
		}
		else
		{
			repaint();
		}
	}
	
	public void ButtonClickNotification(int aButtonId)
	{
		switch (aButtonId)
		{
		case BUTTON_BACK:
			// Goes to ChooseTower through the full-screen ad handler, the same as the back command
			// set in the constructor.
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mChooseTower);
			break;
		case BUTTON_PLAYAGAIN:
			// The score is reset before the main canvas starts, so the new run begins at 0.
			MainMIDlet.mGameScore=0;
			mMIDlet.StartMainCanvas();
			break;
		case BUTTON_SUBMIT:
			// The current score is handed to SubmitScore before that screen is made current.
			MainMIDlet.mMainMidletS.mSubmitScore.submitScore(MainMIDlet.mGameScore);
			MainMIDlet.mMainMidletS.mDisplay.setCurrent(MainMIDlet.mMainMidletS.mSubmitScore);
			break;
		case BUTTON_RATEUS:
			MMITMainMidlet
			.LaunchBrowser("http://apps.example/moreapps/rateus/rate_us.aspx?id="
			+ BannerStarterImpl.mBlockFileName
			+ "&clientid=100&platform=j2me&adsstatus=1");
			break;

		default:
			break;
		}
		
		repaint();
		
	}
	@Override
	public void MMITThreadNotificationCallback(int aNumber)
	{
		repaint();
		// Sets light 0 to level 100 on every tick, which keeps the backlight on while this screen
		// is shown.
		DeviceControl.setLights(0, 100);
	}
	

}
