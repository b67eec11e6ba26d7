/*
 * Shows one-player and two-player results read from the "countersInfo" preferences as whole-number
 * percentages and "n out of m" ratios. The two reset buttons open a confirmation popup. Confirming
 * zeroes one group of counters, then reloads and redraws them. The other buttons play a click
 * sound when enabled and open other screens by intent action. The screen finishes on pause and
 * reloads its counters on resume, so changes made elsewhere appear when it is shown again.
 */
package com.dorralor.stephen.tictactoefree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.consent.StatsConsentListener;

public class Stats extends Activity implements OnClickListener {

	/**
	 * Each reset branch reassigns this field before writing zeros.
	 */
	public SharedPreferences prefs;
	/**
	 * Serves as the anchor view for the reset confirmation popup.
	 */
	public LinearLayout paysLayout;
	public TextView playerWinPercent,
					playerDrawPercent,
					playerLossPercent,
					playerWinRatio,
					playerDrawRatio,
					playerLossRatio,
					xWinPercent,
					oWinPercent,
					xoDrawPercent,
					xWinRatio,
					oWinRatio,
					xoDrawRatio;

	public AdView adView;
	public ConsentInformation consentInfo;
	public AdRequest adRequest;
	
	/**
	 * These mirror the preference keys. The player group uses winsTotal, lossTotal, drawsTotal and
	 * gamesTotal; the X/O group uses xTotal, oTotal, xoDrawTotal and xoTotalPlayed. Missing keys
	 * read as 0.
	 */
	public int winsCount,lossesCount,drawsCount,gamesCount,xTotal,oTotal,xoDrawTotal,xoTotalPlayed;
	/**
	 * Read once in onCreate from "SoundInfo"/"Sound On", defaulting to true; onClick unboxes it.
	 */
	public Boolean soundOn;
	public MediaPlayer buttonSound;
	/**
	 * Holds the most recently opened popup so onDestroy can dismiss it. Opening another popup
	 * replaces the reference.
	 */
	public PopupWindow resetPopup;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reading counters before setContentView works because loadCounters touches only
		// preferences, not views. updateStats must wait until the TextViews below are assigned.
		loadCounters();
		
		//request fullscreen and hide action bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.stats);

		adView = (AdView) findViewById(R.id.statsAdView);
			this.adRequest = new AdRequest.Builder().build();
			consentInfo = ConsentInformation.getInstance(this);
			String[] publisherIds = {"pub-0000000000000000"}; //add the pub-xxxx string
			// The consent result goes to StatsConsentListener, which is built with this activity.
			// No line in this class loads adView.
			consentInfo.requestConsentInfoUpdate(publisherIds, new StatsConsentListener(Stats.this));
		

		//presets!
		paysLayout = (LinearLayout) findViewById(R.id.apays);
		playerWinPercent = (TextView) findViewById(R.id.pWins);
		playerDrawPercent = (TextView) findViewById(R.id.pDraws);
		playerLossPercent = (TextView) findViewById(R.id.pLoss);
		playerWinRatio = (TextView) findViewById(R.id.wvp);
		playerDrawRatio = (TextView) findViewById(R.id.dvp);
		playerLossRatio = (TextView) findViewById(R.id.lvp);
		xWinPercent = (TextView) findViewById(R.id.xWins);
		oWinPercent = (TextView) findViewById(R.id.oWins);
		xoDrawPercent = (TextView) findViewById(R.id.xoDraws);
		xWinRatio = (TextView) findViewById(R.id.xvp);
		oWinRatio = (TextView) findViewById(R.id.ovp);
		xoDrawRatio = (TextView) findViewById(R.id.xodvp);

		Button startGameButton = (Button) findViewById(R.id.startGame);
		Button quitButton = (Button) findViewById(R.id.quitButton);
		Button optionsButton = (Button) findViewById(R.id.optionsButton);
		Button resetPlayerCounters = (Button) findViewById(R.id.resetButton);
		Button resetXOCounters = (Button) findViewById(R.id.xoresetButton);
		
		//call the method to fill in the stats
		updateStats();

		//setup buttons
		startGameButton.setOnClickListener(this);
		// All five buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		quitButton.setOnClickListener(this);
		resetPlayerCounters.setOnClickListener(this);
		optionsButton.setOnClickListener(this);
		resetXOCounters.setOnClickListener(this);
		SharedPreferences soundOnOff = getSharedPreferences("SoundInfo", MODE_PRIVATE);
		soundOn = soundOnOff.getBoolean("Sound On", true);
		buttonSound = MediaPlayer.create(Stats.this, R.raw.buttonmain);
	}

	/**
	 * An n of 1 clears the one-player counters; any other value clears the X/O counters. No closes
	 * the popup without changing anything.
	 */
	public void confirmReset(int n) {
		final int type = n;
		LayoutInflater layoutInflater 
        	= (LayoutInflater)getBaseContext()
        	.getSystemService(LAYOUT_INFLATER_SERVICE);  
		final View popupView = layoutInflater.inflate(R.layout.are_you_sure, null);  
		final PopupWindow popup = new PopupWindow(
                              popupView, 
                              LayoutParams.WRAP_CONTENT,  
                                    LayoutParams.WRAP_CONTENT);  
		Button no = (Button)popupView.findViewById(R.id.aysNo);
		Button yes = (Button)popupView.findViewById(R.id.aysYes);

		popup.showAtLocation(paysLayout, Gravity.CENTER_HORIZONTAL, 0, 0);
		resetPopup = popup;
		
		no.setOnClickListener(new Button.OnClickListener() {
                        public void onClick (View v) {
                                popup.dismiss();
                        }
        });

		yes.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if(type == 1){

				popup.dismiss(); 
			    prefs = getSharedPreferences("countersInfo", MODE_PRIVATE);
				// Each key gets its own edit and apply. apply updates the in-memory preferences at
				// once, so loadCounters right after this reads the zeros.
				prefs.edit().putInt("winsTotal", 0).apply();
				prefs.edit().putInt("lossTotal", 0).apply();
				prefs.edit().putInt("drawsTotal", 0).apply();
				prefs.edit().putInt("gamesTotal", 0).apply();
			
				loadCounters();
				updateStats();
				Toast.makeText(Stats.this, "You deleted 1 player stats!!!", Toast.LENGTH_LONG).show();
				}else{
				popup.dismiss();
				prefs = getSharedPreferences("countersInfo", MODE_PRIVATE);
				prefs.edit().putInt("xTotal", 0).apply();
				prefs.edit().putInt("oTotal", 0).apply();
				prefs.edit().putInt("xoDrawTotal", 0).apply();
				prefs.edit().putInt("xoTotalPlayed", 0).apply();
			
				loadCounters();
				updateStats();
				Toast.makeText(Stats.this, "You deleted 2 player stats!!!", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	public void loadCounters(){
		SharedPreferences getCounters = getSharedPreferences("countersInfo", MODE_PRIVATE);
		winsCount = getCounters.getInt("winsTotal", 0);
		lossesCount = getCounters.getInt("lossTotal", 0);
		drawsCount = getCounters.getInt("drawsTotal", 0);
		gamesCount = getCounters.getInt("gamesTotal", 0);
		xTotal = getCounters.getInt("xTotal", 0);
		oTotal = getCounters.getInt("oTotal", 0);
		xoDrawTotal = getCounters.getInt("xoDrawTotal", 0);
		xoTotalPlayed = getCounters.getInt("xoTotalPlayed", 0);
	}

	/**
	 * Percentages use integer math, multiplying by 100 before dividing, so they truncate. For
	 * example, 2 wins and 1 draw in 3 games show 66%, 33% and 0%, so the three may total less than
	 * 100. The product stays exact only while count times 100 fits in an int.
	 */
	public void updateStats(){
		// A total of zero would divide by zero, so that case prints fixed zero text instead.
		if(gamesCount != 0){
		playerWinPercent.setText(winsCount*100/gamesCount+"%");
		playerDrawPercent.setText(drawsCount*100/gamesCount+"%");
		playerLossPercent.setText(lossesCount*100/gamesCount+"%");
		playerWinRatio.setText(winsCount+" out of "+gamesCount);
		playerDrawRatio.setText(drawsCount+" out of "+gamesCount);
		playerLossRatio.setText(lossesCount+" out of "+gamesCount);
		}else{
		playerWinPercent.setText("0%");
		playerDrawPercent.setText("0%");
		playerLossPercent.setText("0%");
		playerWinRatio.setText("0 out of 0");
		playerDrawRatio.setText("0 out of 0");
		playerLossRatio.setText("0 out of 0");
		}
		if (xoTotalPlayed != 0){
		// For example, 5 X wins in 8 games gives 5*100/8 = 62%.
		xWinPercent.setText(xTotal*100/xoTotalPlayed+"%");
		oWinPercent.setText(oTotal*100/xoTotalPlayed+"%");
		xoDrawPercent.setText(xoDrawTotal*100/xoTotalPlayed+"%");
		xWinRatio.setText(xTotal+" out of "+xoTotalPlayed);
		oWinRatio.setText(oTotal+" out of "+xoTotalPlayed);
		xoDrawRatio.setText(xoDrawTotal+" out of "+xoTotalPlayed);
		}else{
		xWinPercent.setText("0%");
		oWinPercent.setText("0%");
		xoDrawPercent.setText("0%");
		xWinRatio.setText("0 out of 0");
		oWinRatio.setText("0 out of 0");
		xoDrawRatio.setText("0 out of 0");
		}
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch(v.getId()){
		case R.id.startGame:
			if(soundOn){
				buttonSound.start();
			}
			// The game setup screens are reached by intent action strings, not by class.
			i = new Intent("android.intent.action.PLAYEROPTIONS");
			startActivity(i);
			break;
		case R.id.quitButton:
			if(soundOn){
				buttonSound.start();
			}
			finish();
			break;
		case R.id.resetButton:
			if(soundOn){
				buttonSound.start();
			}
			confirmReset(1);
			break;
		case R.id.optionsButton:
			if(soundOn){
				buttonSound.start();
			}
			i = new Intent("android.intent.action.OPTIONS");
			startActivity(i);
			break;
		case R.id.xoresetButton:
			if(soundOn){
				buttonSound.start();
			}
			confirmReset(2);
			break;
		}
	}
	@Override
	public void onPause(){
		super.onPause();
		// Leaving the screen for any reason ends it, so returning means starting a new instance.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The screen finishes on every pause, so its sound and any open reset popup go with it.
		buttonSound.release();
		if (resetPopup != null) resetPopup.dismiss();
	}
	
	public void onResume(){
		super.onResume();
		// This also runs right after onCreate, so the stats are computed twice on first display.
		loadCounters();
		updateStats();
	}
}
