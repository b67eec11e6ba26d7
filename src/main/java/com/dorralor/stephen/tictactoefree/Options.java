/*
 * Shows and saves two settings: sound on or off under "SoundInfo", and a difficulty index under
 * "Difficulty Options". onCreate first sets the controls from the saved values and only then
 * attaches the listeners, so showing the old values writes nothing back. After that, every change
 * is saved at once under the same keys that the game screen reads.
 */
package com.dorralor.stephen.tictactoefree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Options extends Activity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

	public CheckBox soundBox;
	public RadioGroup rgDifficulty;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//request fullscreen and hide action bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.options);

		soundBox = (CheckBox) findViewById(R.id.soundBox);
		rgDifficulty = (RadioGroup) findViewById(R.id.rgDifficulty);

		//show the saved settings, with the defaults MainActivity uses: sound on, difficulty 1
		soundBox.setChecked(getSharedPreferences("SoundInfo", MODE_PRIVATE).getBoolean("Sound On", true));
		// The stored int is used directly as a child index, so it must be a position inside
		// rgDifficulty; the radio handler below only ever stores such positions.
		int difficulty = getSharedPreferences("Difficulty Options", MODE_PRIVATE).getInt("Difficulty Setting", 1);
		((RadioButton) rgDifficulty.getChildAt(difficulty)).setChecked(true);

		// Attached after the setChecked calls above, so showing the saved state does not fire a
		// save.
		soundBox.setOnCheckedChangeListener(this);
		rgDifficulty.setOnCheckedChangeListener(this);
	}

	//this saves the sound setting
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// isChecked is stored as it is, so unticking the box saves false and the next game starts
		// muted.
		getSharedPreferences("SoundInfo", MODE_PRIVATE).edit().putBoolean("Sound On", isChecked).apply();
	}

	//this saves the difficulty: the buttons stand in the group in order from 0 to 3
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The stored value is the button's position in the group, not its view id; clicking the
		// fourth child, for example, stores 3, and moving buttons in the layout changes what each
		// index means.
		int difficulty = group.indexOfChild(findViewById(checkedId));
		getSharedPreferences("Difficulty Options", MODE_PRIVATE).edit().putInt("Difficulty Setting", difficulty).apply();
	}
}
