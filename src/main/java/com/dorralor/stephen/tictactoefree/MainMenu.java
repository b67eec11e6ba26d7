/*
 * Main menu screen whose five buttons share one click handler that routes by view id. One player
 * opens MainActivity, two player goes through TwoPlayerMenu first, and stats opens Stats. Options
 * is opened by an action string that the manifest resolves to Options, and quit closes the menu.
 */
package com.dorralor.stephen.tictactoefree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

public class MainMenu extends Activity implements OnClickListener {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//request fullscreen and hide action bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_FULLSCREEN is given both as the value and as the mask, so only that flag changes.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_menu);

		//setup buttons
		findViewById(R.id.onePlayerButton).setOnClickListener(this);
		findViewById(R.id.twoPlayerButton).setOnClickListener(this);
		findViewById(R.id.statsButton).setOnClickListener(this);
		findViewById(R.id.optionsButton).setOnClickListener(this);
		findViewById(R.id.quitButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A view id that no case matches does nothing.
		switch(v.getId()){
		case R.id.onePlayerButton:
			// Marks the mode as one player, as TwoPlayerMenu marks two, before the game screen starts.
			SharedPreferences.Editor editor = getSharedPreferences("PlayersNum", MODE_PRIVATE).edit();
			editor.putBoolean("One Player", true);
			// apply writes to disk later but updates the in-memory preferences at once, so the
			// game screen reads true as soon as it opens in this process.
			editor.apply();
			startActivity(new Intent(MainMenu.this, MainActivity.class));
			break;
		case R.id.twoPlayerButton:
			startActivity(new Intent(MainMenu.this, TwoPlayerMenu.class));
			break;
		case R.id.statsButton:
			startActivity(new Intent(MainMenu.this, Stats.class));
			break;
		case R.id.optionsButton:
			// Implicit intent: it only works while an activity in the manifest declares this
			// action, or startActivity throws ActivityNotFoundException.
			startActivity(new Intent("android.intent.action.OPTIONS"));
			break;
		case R.id.quitButton:
			// Only this menu activity is finished; no setting is saved here.
			finish();
			break;
		}
	}
}
