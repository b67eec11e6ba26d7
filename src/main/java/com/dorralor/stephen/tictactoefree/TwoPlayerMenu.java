/*
 * Collects two player names and the who-goes-first choice before a two-player game, with a banner
 * ad on the screen. Names are stored in "NamesList" on play, back and pause, and put back into the
 * fields on resume. The first-move choice is stored in "WhoFirstSetting" as 0 for random, 1 for X
 * and 2 for O whenever the radio selection changes. Play starts only when both names are
 * non-empty. It then writes "One Player" false to "PlayersNum" and opens the two-player mode by
 * intent action.
 */
package com.dorralor.stephen.tictactoefree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.consent.MenuConsentListener;

public class TwoPlayerMenu extends Activity implements OnCheckedChangeListener, OnEditorActionListener {

		
		public RadioButton xFirstButton;
		public RadioButton oFirstButton;
		public RadioButton randomButton;

		//objects and members for buttons and advertisements
		public Button playButton,backButton;
		public AdView adView;
		public ConsentInformation consentInfo;
		public AdRequest adRequest;
		
		public EditText player1NameInput,player2NameInput;
		
		public SharedPreferences namesPrefs;
		
		/**
		 * player1Name and player2Name come from the text fields via readNames; the saved names
		 * come from preferences via loadNames.
		 */
		public String player1Name,
				player2Name,
				savedPlayer1Name,
				savedPlayer2Name;
		
		
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			//request fullscreen and hide action bar
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.two_player_menu);

			//watch out advertisement

			adView = (AdView) findViewById(R.id.twoPlayerMenuAdView);
			// The consent outcome goes to MenuConsentListener, built with this activity.
			adRequest = new AdRequest.Builder().build();
			consentInfo = ConsentInformation.getInstance(this);
			String[] publisherIds = {"pub-0000000000000000"}; //add the pub-xxxx string
			consentInfo.requestConsentInfoUpdate(publisherIds, new MenuConsentListener(this));
			// The banner loads at once with its own plain request, separate from the adRequest
			// field.
			AdRequest adRequestTPMenu = new AdRequest.Builder().build();
			adView.loadAd(adRequestTPMenu);

			//assign buttons etc.
			playButton = (Button) findViewById(R.id.playButton);
			backButton = (Button) findViewById(R.id.backButton);
			player1NameInput = (EditText) findViewById(R.id.playerName1);
			player2NameInput = (EditText) findViewById(R.id.playerName2);
			// Only the second name field gets the Done action, which onEditorAction uses to hide
			// the keyboard.
			player2NameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
			player2NameInput.setOnEditorActionListener(this);
			loadNames();

			//these load the names on the EditTexts
			player1NameInput.setText(savedPlayer1Name);
			player2NameInput.setText(savedPlayer2Name);
			
			//this will set the randomize X/O who goes first
			
			xFirstButton = (RadioButton) findViewById(R.id.xFirst);
			oFirstButton = (RadioButton) findViewById(R.id.oFirst);
			randomButton = (RadioButton) findViewById(R.id.randomness);
			RadioGroup rgWhoFirst = (RadioGroup) findViewById(R.id.rgWhoFirst); 
			// The listener is registered before the stored choice is restored. The setChecked call
			// below therefore fires onCheckedChanged and writes the same value back.
			rgWhoFirst.setOnCheckedChangeListener(this);
			//load who should go first from shared preferences.	
			SharedPreferences prefs = getSharedPreferences("WhoFirstSetting", MODE_PRIVATE);
			int whoFirstSetting = prefs.getInt("WhoFirst", 0);

			// A stored value other than 0, 1 or 2 checks none of the buttons.
			if(whoFirstSetting == 1){
				xFirstButton.setChecked(true);
			}else{
				if(whoFirstSetting == 2){
					oFirstButton.setChecked(true);
				}else{
					if(whoFirstSetting == 0){
						randomButton.setChecked(true);
					}
				}
			}
			//the buttons here will read the player names (within the edit texts)
			//and save them in the shared preferences for future use
			//also send an intent to the TwoPlayerMode section for the logic of the game

			playButton.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					readNames();
					// An empty name does nothing and saves nothing, but a name made only of spaces
					// passes this check.
					if(!player1Name.equals("") &&!player2Name.equals("")){

					saveNames();
					// Whatever screen reads "PlayersNum" uses this flag to know a two-player game
					// was chosen.
					SharedPreferences playerMode = getSharedPreferences("PlayersNum",MODE_PRIVATE);
					SharedPreferences.Editor editor = playerMode.edit();
					editor.putBoolean("One Player", false);
					editor.apply();
					Intent i = new Intent("android.intent.action.TWOPLAYERMODE");
					startActivity(i);

					}
				}

			});

			backButton.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// Back saves the names even if they are empty.
					saveNames();
					finish();
				}

			});
		}

		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if(actionId==EditorInfo.IME_ACTION_DONE){
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				// If nothing has focus, a new View is used as the source of the window token.
				View view = this.getCurrentFocus();
				if (view == null) {
				    view = new View(this);
				}
				if(imm != null )imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    
			}
    		// Returning false leaves the editor action to the default handling as well.
    		return false;
		}

		public void readNames(){

			player1Name = player1NameInput.getText().toString();
			player2Name = player2NameInput.getText().toString();

		}
		public void loadNames(){

			namesPrefs = getSharedPreferences("NamesList", MODE_PRIVATE);

			savedPlayer1Name = namesPrefs.getString("p1Name", "");
			savedPlayer2Name = namesPrefs.getString("p2Name", "");

		}
		public void saveNames(){
			namesPrefs =getSharedPreferences("NamesList", MODE_PRIVATE);
			SharedPreferences.Editor editor = namesPrefs.edit();
			// The text is read before writing, so the stored names always match the fields at save
			// time.
			readNames();
			editor.putString("p1Name", player1Name);
			editor.putString("p2Name", player2Name);
			editor.apply();
		}
		//this saves whoFirst reference
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			SharedPreferences.Editor whoFirstPrefs 		= getSharedPreferences("WhoFirstSetting", MODE_PRIVATE).edit();
			// The group's checked id is read rather than checkedId. Any id outside the three
			// buttons, such as a cleared group, returns without writing.
			switch(group.getCheckedRadioButtonId()){
				case R.id.randomness: 	whoFirstPrefs.putInt("WhoFirst", 0);
										break;
				case R.id.xFirst: 		whoFirstPrefs.putInt("WhoFirst", 1);
										break;
				case R.id.oFirst: 		whoFirstPrefs.putInt("WhoFirst", 2);
										break;
				default: 				return;
			}
			whoFirstPrefs.apply();
		}
		public void onPause(){
			super.onPause();
			// Saving here means the onResume reload gets back the text that was in the fields when
			// the screen was left.
			saveNames();
			

		}
		public void onResume(){
			super.onResume();
			loadNames();
			player1NameInput.setText(savedPlayer1Name);
			player2NameInput.setText(savedPlayer2Name);
		}
	}
