/*
 * Two-player game screen: each cell tap writes 1 or 2 into board for the side to move, checks
 * LINES for that side, and either ends the game or swaps sides. endGame sets gameOver, adds to the
 * shared "countersInfo" totals, refreshes the percentage block and shows the interstitial if one
 * is loaded. The reset button calls startNewGame, which clears the board and picks who starts from
 * the saved setting. Ads wait for a consent update whose listener is given this activity;
 * interstitialAd stays null until a load that loadInterstitialAd starts succeeds.
 */
package com.dorralor.stephen.tictactoefree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Random;

import app.consent.ModeConsentListener;

/**
 * Two players on one device: player 1 plays X and player 2 plays O on the board of activity_main.
 */
public class TwoPlayerMode extends Activity implements OnClickListener {

	// The board's cells, top row first.
	public static final int[] CELLS = {R.id.imageView, R.id.imageView2, R.id.imageView3,
			R.id.imageView4, R.id.imageView5, R.id.imageView6,
			R.id.imageView7, R.id.imageView8, R.id.imageView9};
	// Rows, diagonals and columns, by cell index.
	public static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 4, 8}, {2, 4, 6},
			{0, 3, 6}, {1, 4, 7}, {2, 5, 8}};

	public ConsentInformation consentInfo;
	public AdRequest adRequest;
	public AdView adView;
	public InterstitialAd interstitialAd;

	public TextView textView;
	public Bitmap blankBitm;
	/**
	 * Read once in onCreate from "NamesList"; both are empty strings when nothing was saved.
	 */
	public String xName, oName;
	// Board cells: 0 empty, 1 X, 2 O
	public int[] board;
	// 1 while X is to move, 2 while O is
	public int current;
	/**
	 * Marks placed in this game; reaching 9 with no line is a draw.
	 */
	public int moves;
	/**
	 * Set by endGame and cleared by startNewGame; while it is true, cell taps are ignored.
	 */
	public boolean gameOver;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//request fullscreen and hide action bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		// The board screen shows only its two player stats here.
		findViewById(R.id.oneplayerstat).setVisibility(View.GONE);
		textView = (TextView) findViewById(R.id.textView);
		// Decoded once and reused to blank every cell at the start of each game.
		blankBitm = BitmapFactory.decodeStream(getResources().openRawResource(R.raw.blanknew));
		findViewById(R.id.button).setOnClickListener(this);
		// One listener serves the reset button and all nine cells; onClick tells them apart by
		// view id.
		for (int cell : CELLS) {
			findViewById(cell).setOnClickListener(this);
		}

		//the names TwoPlayerMenu saved
		SharedPreferences namesPrefs = getSharedPreferences("NamesList", MODE_PRIVATE);
		xName = namesPrefs.getString("p1Name", "");
		oName = namesPrefs.getString("p2Name", "");

		adView = (AdView) findViewById(R.id.adView);
		// A plain request held until the consent listener answers; the tests show the listener
		// replaces adRequest with its own.
		adRequest = new AdRequest.Builder().build();
		consentInfo = ConsentInformation.getInstance(this);
		String[] publisherIds = {"pub-0000000000000000"}; //add the pub-xxxx string
		// The consent answer arrives later, so until then no interstitial can be loaded and
		// endGame shows nothing.
		consentInfo.requestConsentInfoUpdate(publisherIds, new ModeConsentListener(this));

		// Percentages before the first move come from totals saved by earlier games.
		updateStatsText();
		// Runs last, because it needs textView and blankBitm to be set already.
		startNewGame();
	}

	public void startNewGame() {
		// A new array is all zeros, which means every cell is empty.
		board = new int[9];
		moves = 0;
		gameOver = false;
		for (int cell : CELLS) {
			((ImageButton) findViewById(cell)).setImageBitmap(blankBitm);
		}
		// Who goes first as TwoPlayerMenu saved it: 0 random, 1 X, 2 O.
		int whoFirst = getSharedPreferences("WhoFirstSetting", MODE_PRIVATE).getInt("WhoFirst", 0);
		// A stored 0 gives nextInt(2) + 1, so 1 or 2 at random; any other stored value is used as
		// it is, so 2 makes O move first.
		current = whoFirst == 0 ? new Random().nextInt(2) + 1 : whoFirst;
		textView.setText(currentName() + "'s turn");
	}

	public String currentName() {
		// With an empty saved name the label is just " (X)" or " (O)".
		return current == 1 ? xName + " (X)" : oName + " (O)";
	}

	@Override
	public void onClick(View v) {
		// Reset works at any time, even in the middle of a game, and counts nothing.
		if (v.getId() == R.id.button) {
			startNewGame();
			return;
		}
		// Finds the tapped cell's index by scanning CELLS; every clicked view other than the reset
		// button is a cell, so the scan stops inside the array.
		int cell = 0;
		while (CELLS[cell] != v.getId()) {
			cell++;
		}
		// A taken cell, or any cell once the game is over, takes no move.
		if (gameOver || board[cell] != 0) {
			return;
		}
		// The cell is written before the line check, so hasLine sees the new mark.
		board[cell] = current;
		moves++;
		((ImageButton) v).setImageResource(current == 1 ? R.drawable.xoneseven : R.drawable.ooneseven);
		// Only the side that just moved can have made a line, so only current is checked.
		if (hasLine(current)) {
			endGame(current == 1 ? "xTotal" : "oTotal", currentName() + " Wins!!");
		} else if (moves == 9) {
			// Reached only when the ninth mark made no line, so a line made on the last move is
			// counted as a win, not a draw.
			endGame("xoDrawTotal", "Its a Draw!!");
		} else {
			// 3 - current swaps 1 and 2.
			current = 3 - current;
			textView.setText(currentName() + "'s turn");
		}
	}

	/**
	 * Returns true if any of the eight LINES holds marker in all three cells; an empty cell (0)
	 * never matches 1 or 2.
	 */
	public boolean hasLine(int marker) {
		for (int[] line : LINES) {
			if (board[line[0]] == marker && board[line[1]] == marker && board[line[2]] == marker) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts the finished game in the two player totals that Stats and MainActivity read, then
	 * shows the interstitial when one is loaded.
	 */
	public void endGame(String totalKey, String result) {
		// Set first, so taps are ignored from here on, even while an ad is showing.
		gameOver = true;
		textView.setText(result);
		SharedPreferences counters = getSharedPreferences("countersInfo", MODE_PRIVATE);
		// Both totals read their old value and write it plus 1 in one editor; for example, xTotal
		// 4 and xoTotalPlayed 10 become 5 and 11.
		counters.edit()
				.putInt(totalKey, counters.getInt(totalKey, 0) + 1)
				.putInt("xoTotalPlayed", counters.getInt("xoTotalPlayed", 0) + 1)
				.apply();
		// Runs after the write; apply has already updated the in-memory values, so the new totals
		// are shown.
		updateStatsText();
		// With no loaded ad the game simply ends with no ad.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		}
	}

	public void updateStatsText() {
		SharedPreferences counters = getSharedPreferences("countersInfo", MODE_PRIVATE);
		// Games played is the shared denominator, and showStat rounds down; for example, 2 wins
		// out of 3 games shows "66%" and "2 out of 3".
		int played = counters.getInt("xoTotalPlayed", 0);
		showStat(R.id.xWins, R.id.xvp, counters.getInt("xTotal", 0), played);
		showStat(R.id.oWins, R.id.ovp, counters.getInt("oTotal", 0), played);
		showStat(R.id.xoDraws, R.id.xodvp, counters.getInt("xoDrawTotal", 0), played);
	}

	// Integer percentages as Stats shows them, 0% before any game.
	public void showStat(int percentId, int ratioId, int count, int played) {
		((TextView) findViewById(percentId)).setText((played == 0 ? 0 : count * 100 / played) + "%");
		((TextView) findViewById(ratioId)).setText(count + " out of " + played);
	}

	/**
	 * Starts a load with the given request; the callback below stores the result in
	 * interstitialAd, which endGame reads.
	 */
	public void loadInterstitialAd(AdRequest request) {
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", request, new TwoPlayerModeAdOwner(this) {
			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				// A failed load clears interstitialAd, so endGame shows no ad until a later load
				// succeeds.
				Log.i("InterstitialAd", error.getMessage());
				interstitialAd = null;
			}

			@Override
			public void onAdLoaded(InterstitialAd ad) {
				// Written through the anonymous class into this activity's field.
				interstitialAd = ad;
				// Here this is the load callback, whose activity field leads back to this screen,
				// passed on to the full-screen callback.
				interstitialAd.setFullScreenContentCallback(new TwoPlayerModeAdCallback(this));
			}
		});
	}
}
