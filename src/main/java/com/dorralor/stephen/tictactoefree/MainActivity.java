/*
 * Runs a single-player tic-tac-toe game against the CPU, with nine image buttons as the board and
 * each cell stored as a number: 0.0 for empty, 2.5 for an X and 1.0 for an O. A tap in onClick
 * places an X, then checkPlayerWin and takeTurn run. The CPU's reply is tried in this order:
 * complete its own line (cpuTryWon), block the player (cpuBlockOrMove), take the center or a
 * corner, then keep trying random cells until one is free. Every finished game goes through
 * showResultDelayed, which every third result first waits on an interstitial ad, and then through
 * showResult, which saves the counters, refreshes the stats panels and shows a play-again popup.
 * The cell fields and the gameWon, boardFull, playerTookCenter and cpuTurnDone flags are shared by
 * all of these methods, and resetBoard must clear them before each new game.
 */
package com.dorralor.stephen.tictactoefree;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdView;

import consent.ConsentListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Random;

/**
 * One onClick method serves the new-game button and all nine cells, choosing what to do from the
 * id of the view that was clicked.
 */
public class MainActivity extends Activity implements OnClickListener {

    /**
     * The three result bitmaps are decoded again on every showResult call. The two blank bitmaps
     * are decoded once in onCreate and used to clear the cells in startNewGame.
     */
    public Bitmap blankBitm, youWonBitmap, youLostBitmap, drawBitmap, blankBitm2;
    /**
     * yesButton and noButton are looked up again from each newly inflated result popup, so they
     * always refer to the popup that was shown last.
     */
    public ImageButton  button1, button2, button3, button4, button5, button6, button7, button8, button9, yesButton, noButton;
    public ConsentInformation consentInfo;
    public TextView textView, dvpDraw, wvpWin, lvpLose, xvpWins, ovpWins, xodvpDraws, pWins, pDraws, pLose, xWins, ooWins, xxDraws;
    public ImageView ivLayout;
    public LinearLayout anchorPoint, oneplayer, twoplayer;
    public Button play;
    // Board cells: 0.0 empty, 2.5 player (X), 1.0 CPU (O)
    public double player, player2, player3, player4, player5, player6, player7, player8, player9;
    /**
     * These are boxed Booleans. resetBoard sets gameWon, boardFull and playerTookCenter, and
     * takeTurn sets cpuTurnDone before any code reads it. gameWon and boardFull are the flags that
     * make onClick ignore taps on the board.
     */
    public Boolean playerTookCenter, cpuTurnDone, gameWon, soundEnab, boardFull;
    /**
     * Opened in onCreate and then used by onPause and onResume, so it is set before either of them
     * runs.
     */
    public SharedPreferences difficultyPrefs;
    /**
     * wins, losses, draws and plays are the live vs-CPU totals saved to "countersInfo". The *2
     * and p2* fields hold what loadStats read back for display.
     */
    public int turn, draws, losses, wins, plays, draws2, p2Draws, losses2, wins2, plays2, p2Losses, p2Wins, p2Plays, difficulty;

    /**
     * Found by id in onCreate. This class does not load anything into it itself.
     */
    public AdView bannerAdView;

    /**
     * Stays null until onAdLoaded stores an ad, and is set back to null by onAdFailedToLoad.
     * showResultDelayed checks it for null before calling show.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Built once in onCreate and used for the single interstitial load made from there.
     */
    public AdRequest adRequest;



    //Sound related
    public SoundPool soundPool =null;
    /**
     * Holds the sample id that SoundPool.load returns. onClick passes it to play when the new-game
     * button is pressed.
     */
    public int buttonPress = 0;

    /**
     * Builds the activity: the window, the sounds, the preferences, the view references and the ad
     * and consent requests. The board starts empty with no coin toss, so on launch the player
     * makes the first move.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView, because window features
        // cannot change once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Makes the hardware volume keys control the music stream while this activity is in front,
        // which matches the stream the pre-Lollipop SoundPool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The interstitial starts loading straight away, so that it may be ready by the time the
        // first result reaches showResultDelayed.
        adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);



        // With turn at 0, 0 % 3 is 0, so the very first game result of the session takes the
        // ad-and-wait path in showResultDelayed.
        turn = 0;

        // SoundPool.Builder only exists from Lollipop on. Older devices use the constructor that
        // takes a stream type. Both allow up to six sounds to play at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();


            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(6)
                    .build();

        } else {
            soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        }

        // SoundPool.load works asynchronously. Until the sample has finished loading, a play call
        // for this id produces no sound.
        buttonPress = soundPool.load(this, R.raw.buttonmain, 1);

        // Sound is on by default. soundEnab decides whether the button click and the result
        // applause and other result sounds play.
        SharedPreferences soundPrefs = getSharedPreferences("SoundInfo", MODE_PRIVATE);
        soundEnab = soundPrefs.getBoolean("Sound On", true);


        // When no difficulty has been saved, level 1 is used. onResume reads the same key again
        // and onPause writes it.
        difficultyPrefs = getSharedPreferences("Difficulty Options", MODE_PRIVATE);
        difficulty = difficultyPrefs.getInt("Difficulty Setting", 1);


        BitmapFactory.decodeStream(
                getResources().openRawResource(R.raw.xnewfinaly));
        BitmapFactory.decodeStream(
                getResources().openRawResource(R.raw.onewl));
        // The same raw image is decoded into two separate bitmaps. startNewGame puts the first on
        // the top row of cells and the second on the other six.
        blankBitm = BitmapFactory.decodeStream(
                getResources().openRawResource(R.raw.blanknew));
        blankBitm2 = BitmapFactory.decodeStream(getResources().openRawResource(R.raw.blanknew));

        anchorPoint = (LinearLayout) findViewById(R.id.anchorPoint);
        oneplayer = (LinearLayout) findViewById(R.id.oneplayerstat);
        twoplayer = (LinearLayout)findViewById(R.id.twoplayerstat);
        textView = (TextView) findViewById(R.id.textView);
        play = (Button) findViewById(R.id.button);
        button1 = (ImageButton) findViewById(R.id.imageView);
        button2 = (ImageButton) findViewById(R.id.imageView2);
        button3 = (ImageButton) findViewById(R.id.imageView3);
        button4 = (ImageButton) findViewById(R.id.imageView4);
        button5 = (ImageButton) findViewById(R.id.imageView5);
        button6 = (ImageButton) findViewById(R.id.imageView6);
        button7 = (ImageButton) findViewById(R.id.imageView7);
        button8 = (ImageButton) findViewById(R.id.imageView8);
        button9 = (ImageButton) findViewById(R.id.imageView9);
        pWins = (TextView) findViewById(R.id.pWins);
        pDraws = (TextView) findViewById(R.id.pDraws);
        pLose = (TextView) findViewById(R.id.pLoss);
        wvpWin = (TextView) findViewById(R.id.wvp);
        dvpDraw = (TextView) findViewById(R.id.dvp);
        lvpLose = (TextView) findViewById(R.id.lvp);
        xWins = (TextView) findViewById(R.id.xWins);
        ooWins = (TextView) findViewById(R.id.oWins);
        xxDraws = (TextView) findViewById(R.id.xoDraws);
        xvpWins = (TextView) findViewById(R.id.xvp);
        ovpWins = (TextView) findViewById(R.id.ovp);
        xodvpDraws = (TextView) findViewById(R.id.xodvp);

        // All ten buttons share this activity as their listener, and onClick tells them apart with
        // getId.
        play.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);

        // Sets every cell to empty and clears the game flags. It does not change the cell images,
        // which start as whatever the layout declares.
        resetBoard();

        bannerAdView = (AdView) findViewById(R.id.adView);
        // Asks for the user's ad consent status for the given publisher id. ConsentListener
        // handles the answer.
        consentInfo = ConsentInformation.getInstance(this);
        consentInfo.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentListener(this));


        boardFull = false;
        gameWon = false;



        // On small screens both stats panels are left as the layout has them. loadStats and
        // updateStatsText make the same check and also do nothing on small screens.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {
        } else {
            // The "One Player" flag, true by default, decides which stats panel is visible. The
            // other panel is set to GONE so it takes up no space.
            SharedPreferences counters = getSharedPreferences("PlayersNum", MODE_PRIVATE);
            Boolean onePlayer = counters.getBoolean("One Player", true);
            if (onePlayer) {
                twoplayer.setVisibility(LinearLayout.GONE);
                oneplayer.setVisibility(LinearLayout.VISIBLE);
            } else {
                twoplayer.setVisibility(LinearLayout.VISIBLE);
                oneplayer.setVisibility(LinearLayout.GONE);
            }
        }
        // loadStats fills the *2 and p2* fields that updateStatsText then turns into text, so
        // these two calls have to stay in this order.
        loadStats();

        updateStatsText();

    }

    /**
     * Shows the result popup. Normally it calls showResult at once, but when turn is a multiple of
     * 3 it first covers the screen with a wait popup and gives the interstitial a chance to show.
     * result uses the cell codes: 0 for a draw, 1.0 for a CPU win and 2.5 for a player win.
     */
    public void showResultDelayed(final double result){
        // A one-element array, because the anonymous Runnable can only capture effectively final
        // locals, and the flag still has to be flipped between the Runnable's two runs.
        final boolean[] waiting = {true};
         // turn goes up by one in each showResult. Starting from 0, results number 1, 4, 7 and so
         // on take this path, and the two results between them skip the wait.
         if(turn % 3 == 0){
        LayoutInflater inflatorB = LayoutInflater.from(this);
        final View adScreenLayoutB = inflatorB.inflate(R.layout.please_wait_popper,  null);
        // The wait popup fills the whole screen, so the board cannot be tapped while the ad is
        // being shown.
        final PopupWindow popScreenB = new PopupWindow(adScreenLayoutB, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         popScreenB.showAtLocation(anchorPoint, Gravity.CENTER_HORIZONTAL, 0, 0);

         final Handler handler = new Handler();
             // The first run fires after 1000 ms, tries to show the ad and posts itself again. The
             // second run fires 500 ms later, closes the wait popup and shows the result, about
             // 1.5 s after the call.
             handler.postDelayed(new Runnable() {
                 @Override
                 public void run() {
                     // Shown on the first run only. Null when the load failed or has not finished;
                     // the call is then skipped and only the wait popup is shown.
                     if(waiting[0] && mInterstitialAd != null){
                         mInterstitialAd.show(MainActivity.this);
                     }
                     // waiting[0] is true only on the first run. It is cleared after the re-post,
                     // so the second run takes the else branch, and the chain ends after exactly
                     // two runs.
                     if (waiting[0] == true) {
                         handler.postDelayed(this, 500);
                         waiting[0] = false;
                     } else{
                         popScreenB.dismiss();
                         showResult(result);
                     }
                 }
             }, 1000);





        }
         else{
             showResult(result);
         }
    }

    /**
     * Saves the live counters, refreshes the stats from what was saved, then shows the matching
     * image, message and sound in a popup. Yes starts a new game and No only closes the popup.
     * Callers must update wins, losses, draws and plays before calling this, because those values
     * are what gets saved here.
     */
    public void showResult(double result){
        // All three players are created on every call. Only the one for this result may be
        // started, and the loop at the end releases the others.
        final MediaPlayer draw1 = MediaPlayer.create(this, R.raw.drawsoloclap);
        final MediaPlayer win = MediaPlayer.create(this, R.raw.winapplause);
        final MediaPlayer lose = MediaPlayer.create(this, R.raw.awww);

        final LayoutInflater inflater1 = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupLayout = inflater1.inflate(R.layout.popup_screen, null);
        final PopupWindow popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout popscreenBtnsLay = (LinearLayout) popupLayout.findViewById(R.id.popScreenBtnLay);
        ivLayout = (ImageView) popupLayout.findViewById(R.id.ivPopUp);
        noButton = (ImageButton) popupLayout.findViewById(R.id.PlayAgainNo);
        yesButton = (ImageButton) popupLayout.findViewById(R.id.PlayAgainYes);

        drawBitmap =  BitmapFactory.decodeStream(
                getResources().openRawResource(R.raw.drawfinalwtxt));
        youLostBitmap = BitmapFactory.decodeStream(
                getResources().openRawResource(R.raw.youlostfinall));
        youWonBitmap = BitmapFactory.decodeStream(
                getResources().openRawResource(R.raw.youwonfinal));

        // apply() puts the new values into the in-memory preferences straight away, so the
        // loadStats call just below already reads this game's totals, even before they are written
        // to disk.
        SharedPreferences counters = getSharedPreferences("countersInfo", MODE_PRIVATE);
        SharedPreferences.Editor countersSave = counters.edit();
        countersSave.putInt("winsTotal", wins);
        countersSave.putInt("lossTotal", losses);
        countersSave.putInt("drawsTotal", draws);
        countersSave.putInt("gamesTotal", plays);
        countersSave.apply();

        loadStats();

        updateStatsText();

        // The three branches compare against the same codes the cells use. Each shown result
        // increases turn, which controls how often showResultDelayed waits for an ad.
        if (result == 0) {
            turn++;
            ivLayout.setImageBitmap(drawBitmap);
            popupWindow.showAtLocation(anchorPoint, Gravity.CENTER_HORIZONTAL, 0, 0);
            textView.setText("Its a Draw!!");
            if (soundEnab)
            draw1.start();
        }

        if (result == 1) {
            turn++;
            ivLayout.setImageBitmap(youLostBitmap);
            popupWindow.showAtLocation(anchorPoint, Gravity.CENTER_HORIZONTAL, 0, 0);

            textView.setText("You Lost!!");
            if (soundEnab)
            lose.start();
        }

        if (result == 2.5) {
            turn++;
            ivLayout.setImageBitmap(youWonBitmap);
            popupWindow.showAtLocation(anchorPoint, Gravity.CENTER_HORIZONTAL, 0, 0);

            textView.setText("You Win!!");
            if (soundEnab)
            win.start();
        }

        // The result's own sound is released when it ends, and the two left silent at once.
        for (MediaPlayer sound : new MediaPlayer[]{draw1, win, lose}) {
            if (sound.isPlaying()) sound.setOnCompletionListener(MediaPlayer::release); else sound.release();
        }

        // Closing with No leaves the finished board on screen. gameWon or boardFull stays set, so
        // onClick keeps ignoring taps on the cells until the new-game button is pressed.
        noButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // startNewGame clears the board and flags and may let the CPU move first.
        yesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startNewGame();
            }
        });
    }
    /**
     * Places an O on a random corner, taking the next free one when the drawn corner is taken, and
     * marks the CPU turn as done. With all four taken nothing is placed and cpuTurnDone is unchanged.
     */
    public void placeCornerMove() {
        Random random = new Random();
        int corner = random.nextInt(4);
        double[] corners = {player, player3, player7, player9};
        // Probes the corners in the order of cells 1, 3, 7 and 9, wrapping around. For example, a
        // draw of 2 (cell 7) with cell 7 taken and cell 9 empty ends the loop at index 3. With all
        // four corners taken, the index goes through four steps back to where it started and is
        // still occupied.
        for (int tries = 0; tries < 4 && corners[corner] != 0; tries++) corner = (corner + 1) % 4;
        if (corners[corner] != 0) return;

        switch (corner) {
            case 0:
                button1.setImageResource(R.drawable.ooneseven);
                player = 1.0;
                cpuTurnDone = true;
                playerTookCenter = false;
                break;
            case 1:
                button3.setImageResource(R.drawable.ooneseven);
                player3 = 1.0;
                cpuTurnDone = true;
                playerTookCenter = false;
                break;
            case 2:
                button7.setImageResource(R.drawable.ooneseven);
                player7 = 1.0;
                cpuTurnDone = true;
                playerTookCenter = false;
                break;
            case 3:
                button9.setImageResource(R.drawable.ooneseven);
                player9 = 1.0;
                cpuTurnDone = true;
                playerTookCenter = false;
                break;
        }
    }
    /**
     * Makes a single try at a random cell out of nine. If the cell already holds an X or an O,
     * nothing is placed and the method returns false. If it is empty, an O goes there and it
     * returns true. Callers loop until it returns true, so at least one cell must be empty when
     * they call it.
     */
    public boolean placeRandomMove(){
        Random random = new Random();
        int cell = random.nextInt(9);

        switch (cell) {
            case 0:
                if ((player == 2.5) || (player == 1)) {
                    cpuTurnDone = false;
                    return cpuTurnDone;
                }
                button1.setImageResource(R.drawable.ooneseven);
                player = 1.0;
                cpuTurnDone = true;
                return  cpuTurnDone;

            case 1:
                if ((player2 == 2.5) || (player2 == 1)) {
                    cpuTurnDone = false;
                    return cpuTurnDone;
                }
                button2.setImageResource(R.drawable.ooneseven);
                player2 = 1.0;
                cpuTurnDone = true;
                return cpuTurnDone;


            case 2:

                if ((player3 == 2.5) || (player3 == 1)) {
                    cpuTurnDone = false;
                    return cpuTurnDone;
                }
                button3.setImageResource(R.drawable.ooneseven);
                player3 = 1.0;
                cpuTurnDone = true;
                return  cpuTurnDone;




                case 3:

                if ((player4 == 2.5) || (player4 == 1)) {
                    cpuTurnDone = false;
                    return cpuTurnDone;
                }
                button4.setImageResource(R.drawable.ooneseven);
                player4 = 1.0;
                cpuTurnDone = true;
                return  cpuTurnDone;





            case 4:
                if ((player5 == 2.5) || (player5 == 1)) {
                    cpuTurnDone = false;
                    return cpuTurnDone;
                }
                button5.setImageResource(R.drawable.ooneseven);
                player5 = 1.0;
                cpuTurnDone = true;
                return  cpuTurnDone;





            case 5:

                if ((player6 == 2.5) || (player6 == 1)) {
                    cpuTurnDone = false;
                    return cpuTurnDone;
                }
                button6.setImageResource(R.drawable.ooneseven);
                player6 = 1.0;
                cpuTurnDone = true;
                return  cpuTurnDone;



                case 6:

                   if ((player7 == 2.5) || (player7 == 1)) {
                       cpuTurnDone = false;
                       return cpuTurnDone;
                   }
                button7.setImageResource(R.drawable.ooneseven);
                player7 = 1.0;

                cpuTurnDone = true;
               return  cpuTurnDone;



            case 7:


                if ((player8 == 2.5) || (player8 == 1)) {
                    cpuTurnDone = false;
                    return  cpuTurnDone;
                }
                    button8.setImageResource(R.drawable.ooneseven);
                    player8 = 1.0;
                    cpuTurnDone = true;
                    return  cpuTurnDone;

            case 8:


                if ((player9 == 2.5) || (player9 == 1)) {
                    cpuTurnDone = false;
                    return cpuTurnDone;
                }

                button9.setImageResource(R.drawable.ooneseven);
                player9 = 1.0;
                cpuTurnDone = true;
                return cpuTurnDone;

        }
        // nextInt(9) only returns 0 to 8 and every case returns, so these lines exist because the
        // compiler requires the method to end with a return.
        cpuTurnDone = false;
        return cpuTurnDone;
    }

    /**
     * Makes one CPU move at the given level (0 to 3), which every caller takes from the difficulty
     * field. It first calls checkPlayerWin again and sets the prompt. It then tries to win, then
     * to block or make a positional move, and finally places random moves until cpuTurnDone is
     * true.
     */
    public void takeTurn(int difficulty) {

        Random difficultyRandomDecider = new Random();
        if (difficulty == 0) {

            cpuTurnDone = false;
            textView.setText("Your Move...");
            checkPlayerWin();
            // Because && short-circuits, on a draw of 1 neither cpuTryWon nor cpuBlockOrMove runs.
            // In those turns level 0 neither takes a win nor blocks, and its move comes only from
            // the random loop below.
            if (difficultyRandomDecider.nextInt(2) == 0 && !cpuTryWon()) {
                cpuBlockOrMove();
            }
            // Keep drawing random cells until one lands on an empty square. The CPU-win check
            // after each try counts the loss and shows its popup when a random O happens to
            // complete a line.
            while (cpuTurnDone != true) {
                placeRandomMove();
                if (isCpuWinning()) {
                    losses++;
                    plays++;
                    showResultDelayed(1.0);
                }
            }

        } else if (difficulty == 1) {

            // Levels 1, 2 and 3 share the same steps here. They only behave differently inside
            // cpuBlockOrMove, which reads the difficulty field to choose between the center and a
            // corner.
            cpuTurnDone = false;
            textView.setText("Your Move...");
            checkPlayerWin();
            // If cpuTryWon wins, it has already set cpuTurnDone and shown the loss, so neither the
            // block nor the random move runs.
            if (!cpuTryWon()) {
                cpuBlockOrMove();
                while (cpuTurnDone != true) {
                    placeRandomMove();
                }
            }

        } else if (difficulty == 2) {

            cpuTurnDone = false;
            textView.setText("Your Move...");
            checkPlayerWin();
            if (!cpuTryWon()) {
                    cpuBlockOrMove();

                while (cpuTurnDone != true) {
                    placeRandomMove();
                }
            }
        } else if(difficulty == 3) {

            cpuTurnDone = false;
            textView.setText("Your Move...");
            checkPlayerWin();
            if (!cpuTryWon()) {
                    cpuBlockOrMove();
                while (cpuTurnDone != true) {
                   placeRandomMove();
                }
            }
        }
    }

    /**
     * Returns true when any of the eight lines holds three X marks (2.5 × 3 = 7.5). No other mix
     * of cell values adds up to 7.5. It changes no state, unlike checkPlayerWin.
     */
    public boolean isPlayerWon(){
        double checkRow1Col1 = player, checkRow1Col2 = player2, checkRow1Col3 = player3, checkRow2Col1 = player4, checkRow2Col2 = player5, checkRow2Col3 = player6, checkRow3Col1 = player7, checkRow3Col2 = player8, checkRow3Col3 = player9;
        if ((checkRow1Col1 + checkRow1Col2 + checkRow1Col3) == 7.5){ return true; }
        if ((checkRow2Col1 + checkRow2Col2 + checkRow2Col3) == 7.5){ return true; }
        if ((checkRow3Col1 + checkRow3Col2 + checkRow3Col3) == 7.5){ return true; }
        if ((checkRow1Col1 + checkRow2Col2 + checkRow3Col3) == 7.5){ return true; }
        if ((checkRow3Col1 + checkRow2Col2 + checkRow1Col3) == 7.5){ return true; }
        if ((checkRow1Col1 + checkRow2Col1 + checkRow3Col1) == 7.5){ return true; }
        if ((checkRow1Col2 + checkRow2Col2 + checkRow3Col2) == 7.5){ return true; }
        if ((checkRow1Col3 + checkRow2Col3 + checkRow3Col3) == 7.5){ return true; }
        else {
            return false;
        }
    }

    /**
     * Returns true when any line holds three O marks (1 + 1 + 1 = 3). No mix that includes a 2.5
     * can add up to exactly 3. It also sets gameWon to true, so every check made through this
     * method marks the game as finished.
     */
    public boolean isCpuWinning() {
        double checkRow1Col1 = player, checkRow1Col2 = player2, checkRow1Col3 = player3, checkRow2Col1 = player4, checkRow2Col2 = player5, checkRow2Col3 = player6, checkRow3Col1 = player7, checkRow3Col2 = player8, checkRow3Col3 = player9;
        if ((checkRow1Col1 + checkRow1Col2 + checkRow1Col3) == 3){
            double check = (checkRow1Col1 + checkRow1Col2 + checkRow1Col3);
            if(check == 3){
                gameWon = true;
                return true; } }
         if((checkRow2Col1 + checkRow2Col2 + checkRow2Col3) == 3){
             double check2 = (checkRow2Col1 + checkRow2Col2 + checkRow2Col3);
             if(check2 == 3) {
                gameWon = true;
                 return true;
             } }
        if ((checkRow3Col1 + checkRow3Col2 + checkRow3Col3) == 3) {
            double check3 = (checkRow3Col1 + checkRow3Col2 + checkRow3Col3);
            if(check3 == 3) {
                gameWon = true; return true;
            } }
        if ((checkRow1Col1 + checkRow2Col2 + checkRow3Col3) == 3) {
            double check4 = (checkRow1Col1 + checkRow2Col2 + checkRow3Col3);
            if(check4 == 3) {
                gameWon = true; return true;
            } }
         if ((checkRow3Col1 + checkRow2Col2 + checkRow1Col3) == 3) {
            double check5 = (checkRow3Col1 + checkRow2Col2 + checkRow1Col3);
             if(check5 == 3) {
                 gameWon = true; return true;
            } }
        if ((checkRow1Col1 + checkRow2Col1 + checkRow3Col1) == 3) {
            double check6 = (checkRow1Col1 + checkRow2Col1 + checkRow3Col1);
            if(check6 == 3) {
                gameWon = true;
                return true;
            } }
        if ((checkRow1Col2 + checkRow2Col2 + checkRow3Col2) == 3) {
            double check7 = (checkRow1Col2 + checkRow2Col2 + checkRow3Col2);
            if(check7 == 3) {
                gameWon = true; return true;
            } }
        if ((checkRow1Col3 + checkRow2Col3 + checkRow3Col3) == 3) {
            double check8 = (checkRow1Col3 + checkRow2Col3 + checkRow3Col3);
            if (check8 == 3) {
                gameWon = true; return true;
            } }
      return false;
    }


    /**
     * Completes a line that has two O marks and an empty cell, then counts a loss, sets
     * cpuTurnDone and shows the loss result. It does not set gameWon. That happens the next time
     * isCpuWinning runs, for example in the draw check at the end of onClick.
     */
    public boolean cpuTryWon() {
        double checkRow1Col1 = player, checkRow1Col2 = player2, checkRow1Col3 = player3, checkRow2Col1 = player4, checkRow2Col2 = player5, checkRow2Col3 = player6, checkRow3Col1 = player7, checkRow3Col2 = player8, checkRow3Col3 = player9;



        // A sum of exactly 2 only comes from two O marks and one empty cell (1 + 1 + 0). Any X
        // adds 2.5 and moves the sum away from 2. Writing 1.0 to every cell that is not already
        // 1.0 therefore fills only the empty one.
        if ((checkRow1Col1 + checkRow1Col2 + checkRow1Col3) == 2) {///TOP ROW LEFT TO RIGHT
            if (checkRow1Col1 != 1.0) {
                player = 1.0;
                button1.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow1Col2 != 1.0) {
                player2 = 1.0;
                button2.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow1Col3 != 1.0) {
                player3= 1.0;
                button3.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU Wins");
            losses++;
            plays++;
            cpuTurnDone =true;

            showResultDelayed(1.0);
            return true;
        }

        if ((checkRow2Col1 + checkRow2Col2 + checkRow2Col3) == 2) {  ///MIDDLE ROW
            if(checkRow2Col1 != 1.0) {
                player4 = 1.0;
                button4.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col2 != 1.0) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col3!= 1.0) {
                player6 = 1.0;
                button6.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU wins!!");
            losses++;
            plays++;
            showResultDelayed(1.0);
            cpuTurnDone = true;
            return true;
        }

        if ((checkRow3Col1 + checkRow3Col2 + checkRow3Col3) == 2) {///BOTTOM LEFT TO RIGHT

            if (checkRow3Col1 != 1.0) {
                player7 = 1.0;
                button7.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col2 != 1.0) {
                player8 = 1.0;
                button8.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col3 != 1.0) {
                player9 = 1.0;
                button9.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU wins!!");
            losses++;
            plays++;
            cpuTurnDone = true;
            showResultDelayed(1.0);
            return true;}

        if ((checkRow1Col1 + checkRow2Col2 + checkRow3Col3) == 2) {////DIAGONAL TOP LEFT TO BOTTOM RIGHT

            if (checkRow1Col1 != 1.0) {
                player = 1.0;
                button1.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col2 != 1.0) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col3 != 1.0) {
                player9 = 1.0;
                button9.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU wins!!");
            losses++;
            plays++;
            cpuTurnDone = true;

            showResultDelayed(1.0);
            return true;
        }
        if ((checkRow3Col1 + checkRow2Col2 + checkRow1Col3) == 2) {////DIAGONAL BOTTOM LEFT TO TOP RIGHT

            if (checkRow3Col1 != 1.0) {
                player7  =  1.0;
                button7.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col2 != 1.0) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow1Col3 != 1.0) {
                player3 = 1.0;
                button3.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU wins!!");
            showResultDelayed(1.0);
            losses++;
            plays++;
            cpuTurnDone = true;
            return true;
        }

        if ((checkRow1Col1 + checkRow2Col1 + checkRow3Col1) == 2) {///LEFT COLUMN

            if (checkRow1Col1 != 1.0) {
                player = 1.0;
                button1.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col1 != 1.0) {
                player4 = 1.0;
                button4.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col1 != 1.0) {
                player7 = 1.0;
                button7.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU wins!!");
            showResultDelayed(1.0);
            losses++;
            plays++;
            cpuTurnDone = true;
            return true;
        }

        if ((checkRow1Col2 + checkRow2Col2 +checkRow3Col2) == 2) {////MIDDLE COLUMN



            if (checkRow1Col2 != 1.0) {
                player2 = 1.0;
                button2.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col2 != 1.0) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col2 != 1.0) {
                player8 = 1.0;
                button8.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU wins!!");
            losses++;
            plays++;
            cpuTurnDone = true;

            showResultDelayed(1.0);
            return true;}

        if ((checkRow1Col3 + checkRow2Col3 + checkRow3Col3) == 2) {////RIGHT COLUMN



            if (checkRow1Col3 != 1.0) {
                player3 = 1.0;
                button3.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col3 != 1.0) {
                player6 = 1.0;
                button6.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col3 != 1.0) {
                player9 = 1.0;
                button9.setImageResource(R.drawable.ooneseven);
            }
            textView.setText("CPU wins!!");
            losses++;
            plays++;
            cpuTurnDone = true;

            showResultDelayed(1.0);
            return true;
        }
       return false;
        }

    /**
     * Blocks a line where the player has two X marks. Otherwise it takes the center, a corner or a
     * random cell, depending on the board and the difficulty field. It returns true only when it
     * blocked. The other branches return false even when they placed an O, and takeTurn's random
     * loop fills in whenever cpuTurnDone is still false.
     */
    public boolean cpuBlockOrMove() {
        Random randBlockOrNot = new Random();
        double checkRow1Col1 = player, checkRow1Col2 = player2, checkRow1Col3 = player3, checkRow2Col1 = player4, checkRow2Col2 = player5, checkRow2Col3 = player6, checkRow3Col1 = player7, checkRow3Col2 = player8, checkRow3Col3 = player9;
        int randomSetterCpu = 0;

        // A sum of exactly 5 only comes from two X marks and one empty cell (2.5 + 2.5 + 0). With
        // an O in place of the empty cell the sum is 6, so writing 1.0 to every cell that is not
        // 2.5 fills only the empty one. The first matching line, in the order top row, middle row,
        // bottom row, diagonals, columns, is the one that gets blocked.
        if ((checkRow1Col1 + checkRow1Col2 + checkRow1Col3) == 5) {///TOP ROW

            if (checkRow1Col1 != 2.5) {
                player = 1.0;
                button1.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow1Col2 != 2.5) {
                player2 = 1.0;
                button2.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow1Col3 != 2.5) {
                player3= 1.0;
                button3.setImageResource(R.drawable.ooneseven);
            }
            cpuTurnDone = true;
            return true;
                }

        if ((checkRow2Col1 +  checkRow2Col2 + checkRow2Col3) == 5) {  ///MIDDLE ROW
                 if(checkRow2Col1 != 2.5) {
                player4 = 1.0;
                button4.setImageResource(R.drawable.ooneseven);
            }
             if (checkRow2Col2 != 2.5) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
             if(checkRow2Col3 != 2.5) {
                player6 = 1.0;
                 button6.setImageResource(R.drawable.ooneseven);
             }
                 cpuTurnDone = true;
                 return true;
        }


        if ((checkRow3Col1 + checkRow3Col2 + checkRow3Col3) == 5) {/////BOTTOM LEFT TO RIGHT


            if (checkRow3Col1 != 2.5) {
                player7 = 1.0;
                button7.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col2 != 2.5) {
                player8 = 1.0;
                button8.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col3 != 2.5) {
                player9 = 1.0;
                button9.setImageResource(R.drawable.ooneseven);
            }


            cpuTurnDone = true;
            return true;
        }

        if ((checkRow1Col1 + checkRow2Col2 + checkRow3Col3) == 5) {///DIAGNOAL LEFT TO RIGHT

            if (checkRow1Col1 != 2.5) {
                player = 1.0;
                button1.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col2 != 2.5) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col3 != 2.5) {
                player9 = 1.0;
                button9.setImageResource(R.drawable.ooneseven);
            }

            cpuTurnDone = true;
            return true;
        }
        if ((checkRow3Col1 + checkRow2Col2 + checkRow1Col3) == 5) {   ///DIAGONAL LEFT  TO RIGHT 2

            if (checkRow3Col1 != 2.5) {
                player7 = 1.0;
                button7.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col2 != 2.5) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow1Col3 != 2.5) {
                player3 = 1.0;
                button3.setImageResource(R.drawable.ooneseven);
            }
            cpuTurnDone = true;
            return true;}
        if ((checkRow1Col1 + checkRow2Col1 + checkRow3Col1) == 5) {/////LEFT COLUMN

            if (checkRow1Col1 != 2.5) {
                player = 1.0;
                button1.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col1 != 2.5) {
                player4 = 1.0;
                button4.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col1 != 2.5) {
                player7 = 1.0;
                button7.setImageResource(R.drawable.ooneseven);
            }

            cpuTurnDone = true; ;return true;
        }
        if ((checkRow1Col2 + checkRow2Col2 + checkRow3Col2) == 5) {////MIDDLE COLUMN

            if (checkRow1Col2 != 2.5) {
                player2 = 1.0;
                button2.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col2!= 2.5) {
                player5 = 1.0;
                button5.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col2!= 2.5) {
                player8 = 1.0;
                button8.setImageResource(R.drawable.ooneseven);
            }
            cpuTurnDone = true;
            return true;
        }
        if ((checkRow1Col3 + checkRow2Col3 +  checkRow3Col3) == 5) {/////RIGHT COLUMN

            if (checkRow1Col3 != 2.5) {
                player3= 1.0;
                button3.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow2Col3!= 2.5) {
                player6 = 1.0;
                button6.setImageResource(R.drawable.ooneseven);
            }
            if (checkRow3Col3 != 2.5) {
                player9 = 1.0;
                button9.setImageResource(R.drawable.ooneseven);
            }


            cpuTurnDone = true;
            return true;
        }

        else if (player5 == 0){
            // On level 3 a coin flip picks between a corner and the center. If all corners are
            // taken, placeCornerMove places nothing and takeTurn's random loop makes the move.
            // Every other level always takes the empty center.
            if(difficulty == 3) {
                randomSetterCpu = randBlockOrNot.nextInt(2);
                if(randomSetterCpu ==0) {
                    placeCornerMove();
                } else {
                    button5.setImageResource(R.drawable.ooneseven);
                    player5 = 1.0;
                    cpuTurnDone = true;
                }
            }else {
            button5.setImageResource(R.drawable.ooneseven);
            player5 = 1.0;
            cpuTurnDone = true;}
            textView.setText("Your move!!");

        } else if (playerTookCenter == true &&  difficulty ==2){
            // On level 2, after the player has taken the center, the CPU's next move that is not a
            // block goes to a corner. placeCornerMove then clears playerTookCenter, so later moves
            // go to the random branch.
            placeCornerMove();

        } else if(playerTookCenter == true && difficulty == 3) {
                // On level 3 this branch only draws a number and places nothing. cpuTurnDone stays
                // false, so the random loop in takeTurn makes the move.
                randomSetterCpu = randBlockOrNot.nextInt(2);

        } else {
            // This is a single random try that can land on a taken cell. If it does, the loop in
            // takeTurn keeps trying until one succeeds.
            placeRandomMove();
       }

            return false;
        }

    /**
     * Handles the new-game button and the nine cells. For a cell it places an X if the game is
     * still going and the cell is empty, checks for a player win, and lets the CPU reply unless
     * the board is full. After any click it checks whether the board has become a drawn full
     * board.
     */
    @Override
    public void onClick(View v) {
    int		clicked = v.getId();
     if(clicked == R.id.button){  //new game button

         if(soundEnab)
         soundPool.play(buttonPress, 1, 1, 0, 0,1);

         startNewGame();
     }

        else if (clicked == R.id.imageView){
         // isCpuWinning runs as part of this guard, so after a cpuTryWon win the next tap marks
         // the game as won and is ignored. The same check applies to all nine cells.
         if(gameWon || isCpuWinning() || isPlayerWon()){

         }

         else
         if ((player != 2.5) && (player != 1.0)) {
              player = 2.5;
             button1.setImageResource(R.drawable.xoneseven);

             // The player's win is checked before the CPU moves. checkPlayerWin sets gameWon
             // itself, and a winning move never triggers a CPU reply.
             if (!checkPlayerWin()) {

                  // A sum above 14 after the player's move means the board is full. For example, 5
                  // X and 4 O give 12.5 + 4 = 16.5. takeTurn is skipped there, because its random
                  // loop could never find an empty cell.
                  if((player + player2 + player3 + player4 + player5 +
                          player6 + player7 + player8 + player9  > 14.0)){
                   } else {

                    takeTurn(difficulty); }

             }
         }

        } else if(clicked == R.id.imageView2){
         if(gameWon || isCpuWinning() || isPlayerWon()){
         }
         else
         if ((player2 != 2.5) && (player2 != 1.0)) {
             player2 = 2.5;
             button2.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {

                  if((player + player2 + player3 + player4 + player5 +
                          player6 + player7 + player8 + player9  > 14.0)){
                   } else {

                    takeTurn(difficulty); }

             }
         }

        } else if (clicked == R.id.imageView3){
         if(gameWon || isCpuWinning() || isPlayerWon()){
         }
         else
         if ((player3 != 2.5) && (player3 != 1.0)) {
             player3 = 2.5;
             button3.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {

                    if((player + player2 + player3 + player4 + player5 +
                            player6 + player7 + player8 + player9  > 14.0)){
                } else {

                  takeTurn(difficulty); }

             }
        }

        } else if(clicked == R.id.imageView4) {
        if(gameWon || isCpuWinning() || isPlayerWon()){
        }
        else
        if ((player4 != 2.5) && (player4 != 1.0)) {
             player4 = 2.5;
             button4.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {

                  if((player + player2 + player3 + player4 + player5 +
                          player6 + player7 + player8 + player9  > 14.0)){
                  } else {

                    takeTurn(difficulty); }

             }
         }
         }  else if(clicked == R.id.imageView5) {
         if(gameWon || isCpuWinning() || isPlayerWon()){
         }
         else
         if ((player5 != 2.5) && (player5 != 1.0)) {
             player5 = 2.5;
             button5.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {

                  if((player + player2 + player3 + player4 + player5 +
                          player6 + player7 + player8 + player9  > 14.0)){
                  } else {

                    // Set only when the player takes the center. cpuBlockOrMove reads it on levels
                    // 2 and 3, and it is cleared by placeCornerMove or resetBoard.
                    playerTookCenter = true;
                     takeTurn(difficulty); }

             }
         }
         } else if (clicked == R.id.imageView6) {
         if(gameWon || isCpuWinning() || isPlayerWon()){

         }
         else
         if ((player6 != 2.5) && (player6 != 1.0)) {
             player6 = 2.5;
             button6.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {

                  if((player + player2 + player3 + player4 + player5 +
                          player6 + player7 + player8 + player9  > 14.0)){
                  } else {

                    takeTurn(difficulty); }

             }
         }

        } else if(clicked == R.id.imageView7) {
         if(gameWon || isCpuWinning() || isPlayerWon()){
         }
         else
         if ((player7 != 2.5) && (player7 != 1.0)) {
             player7 = 2.5;
             button7.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {

                  if((player + player2 + player3 + player4 + player5 +
                          player6 + player7 + player8 + player9  > 14.0)){
                  } else {

                    takeTurn(difficulty); }

             }
         }

        } else if(clicked == R.id.imageView8){
         if(gameWon || isCpuWinning() || isPlayerWon()){
         }
         else
         if ((player8 != 2.5) && (player8 != 1.0)) {
             player8 = 2.5;
             button8.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {
                 if((player + player2 + player3 + player4 + player5 +
                           player6 + player7 + player8 + player9  > 14.0)){

                  } else {

                    takeTurn(difficulty); }

             }
         }

        } else if(clicked == R.id.imageView9){
         if(gameWon || isCpuWinning() || isPlayerWon()){
         }

         else
         if ((player9 != 2.5) && (player9 != 1.0)) {
             player9 = 2.5;
             button9.setImageResource(R.drawable.xoneseven);

             if (!checkPlayerWin()) {

                  if((player + player2 + player3 + player4 + player5 +
                           player6 + player7 + player8 + player9  > 14.0)){
                  } else {

                    takeTurn(difficulty); }

             }
         }
        }

      // gameWon is set by a player win, and isCpuWinning also catches a CPU win that cpuTryWon has
      // not yet flagged, so a full board with a winner is never counted as a draw. boardFull stops
      // the same draw from being counted twice.
      if(gameWon || isCpuWinning() || boardFull){

        } else{
       // A full board adds up to 15.0 when the CPU went first (4 × 2.5 + 5 × 1) and to 16.5 when
       // the player went first (5 × 2.5 + 4 × 1). No board with an empty cell reaches either sum.
       if((player + player2 + player3 + player4 + player5 + player6 + player7 + player8 + player9 == 15.0)||(player + player2 + player3 + player4 + player5 + player6 + player7 + player8 + player9 == 16.5)){
           draws++;
           plays++;
           boardFull = true;
           showResultDelayed(0.0);
        }
      }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;

    }

   /**
    * About starts the activity registered for the custom about-us action. Exit runs onPause, which
    * saves the difficulty and counters, then finishes. Both cases return false.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.aboutUs:
                Intent start = new Intent("android.intent.action.ABOUTUS");
                startActivity(start);
                break;

            case R.id.exit:
                onPause();
                finish();
        }
        return false;
    }

    /**
     * Saves the difficulty and the live vs-CPU counters each time the activity leaves the
     * foreground, under the same keys that onResume and loadStats read.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences.Editor difficultySave = difficultyPrefs.edit();
            difficultySave.putInt("Difficulty Setting", difficulty);
            difficultySave.apply();

        SharedPreferences counters = getSharedPreferences("countersInfo", MODE_PRIVATE);
        SharedPreferences.Editor countersSave = counters.edit();
            countersSave.putInt("winsTotal", wins);
            countersSave.putInt("lossTotal", losses);
            countersSave.putInt("drawsTotal", draws);
            countersSave.putInt("gamesTotal", plays);
            countersSave.apply();
    }

    /**
     * Reloads the difficulty and live counters every time the activity comes to the foreground,
     * including right after onCreate. A value written to these preferences while the activity was
     * paused takes effect here.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences countersLoad = getSharedPreferences("countersInfo", MODE_PRIVATE);

            difficulty = difficultyPrefs.getInt("Difficulty Setting", 1);
            wins = countersLoad.getInt("winsTotal", 0);
            losses = countersLoad.getInt("lossTotal", 0);
            draws = countersLoad.getInt("drawsTotal", 0);
            plays = countersLoad.getInt("gamesTotal", 0);

    }

    /**
     * Like isPlayerWon, but on the first line of three X marks it counts a win, shows the win
     * result and sets gameWon. It returns true in that case.
     */
    public boolean checkPlayerWin(){
        double checkRow1Col1 = player, checkRow1Col2 = player2, checkRow1Col3 = player3, checkRow2Col1 = player4, checkRow2Col2 = player5, checkRow2Col3 = player6, checkRow3Col1 = player7, checkRow3Col2 = player8, checkRow3Col3 = player9;

        // The gameWon test stops a board that is already won from counting a second win when this
        // runs again, for example from takeTurn.
        if((checkRow1Col1 + checkRow1Col2 + checkRow1Col3  == 7.5) && gameWon == false ){/////TOP
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        if((checkRow2Col1 + checkRow2Col2 + checkRow2Col3 == 7.5) && gameWon == false){ ///MIDDLE ROW
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        if((checkRow3Col1 + checkRow3Col2 + checkRow3Col3 == 7.5) && gameWon == false){ //BOTTOM
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        if((checkRow1Col1 + checkRow2Col2 + checkRow3Col3 == 7.5) && gameWon == false){ //DIAGONAL LEFT TO RIGHT
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        if((checkRow3Col1 + checkRow2Col2 + checkRow1Col3 == 7.5) && gameWon == false ){ ///DIAGONAL RIGHT TO LEFT
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        if((checkRow1Col1 + checkRow2Col1 + checkRow3Col1 == 7.5) && gameWon == false){ ///LEFT COLUMN
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        if((checkRow1Col2 + checkRow2Col2 + checkRow3Col2 == 7.5) && gameWon == false){ ///MIDDLE COLUMN
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        if((checkRow1Col3 + checkRow2Col3 + checkRow3Col3 == 7.5) && gameWon == false){
            textView.setText("You Win!!");
            wins++;
            plays++;
            showResultDelayed(2.5);
            gameWon = true;
            return true;
        }

        else {
            return false;
        }
    }

    /**
     * Starts an asynchronous interstitial load. The result arrives in one of the two overridden
     * callbacks on the anonymous owner object.
     */
    public void loadInterstitial(AdRequest request) {
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", request, new MainActivityAdOwner(this) {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.i("InterstitialAd", error.getMessage());
                // A null ad makes showResultDelayed skip showing it, while still going through its
                // wait popup.
                MainActivity.this.mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                mInterstitialAd = ad;
                Log.i("InterstitialAd", "onAdLoaded");
                // Here this is the anonymous callback object, not the activity, so the full-screen
                // callback is given that object.
                mInterstitialAd.setFullScreenContentCallback(new MainActivityAdCallback(this));
            }

        });
    }
    /**
     * Clears the board state and all cell images, then tosses a coin. On a toss of 0 the CPU makes
     * the first move straight away through takeTurn, and otherwise the player starts.
     */
    public void startNewGame(){
        resetBoard();

        // The top row uses blankBitm and the other six cells use blankBitm2, both decoded from the
        // same raw image in onCreate.
        button1.setImageBitmap(blankBitm);
        button2.setImageBitmap(blankBitm);
        button3.setImageBitmap(blankBitm);
        button4.setImageBitmap(blankBitm2);
        button5.setImageBitmap(blankBitm2);
        button6.setImageBitmap(blankBitm2);
        button7.setImageBitmap(blankBitm2);
        button8.setImageBitmap(blankBitm2);
        button9.setImageBitmap(blankBitm2);

        Random random = new Random();
        int coinToss = random.nextInt(2);

        if (coinToss == 0) {
            textView.setText("CPU went first \n Your Move!!");
            takeTurn(difficulty);
        } else {
            textView.setText("You won the coin toss \n Place your Marker");
        }
    }

    /**
     * Fills both stats panels from the values loadStats last read. A total of zero shows 0% and "0
     * out of 0", which avoids dividing by zero. Nothing is written on small screens.
     */
    public void updateStatsText(){
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {
        } else {
            if (plays2 != 0) {
                // The count is multiplied by 100 before the integer division, so the percentage is
                // truncated rather than lost. For example, 1 win in 3 games gives 100 / 3 = 33%,
                // while 1 / 3 * 100 would give 0.
                pWins.setText((wins2 * 100 / plays2) + "%");
                pDraws.setText((draws2 * 100 / plays2) + "%");
                pLose.setText((losses2 * 100 / plays2) + "%");
                wvpWin.setText(wins2 + " out of " + plays2);
                dvpDraw.setText(draws2 + " out of " + plays2);
                lvpLose.setText(losses2 + " out of " + plays2);
            } else {
                pWins.setText(0 + "%");
                pDraws.setText(0 + "%");
                pLose.setText(0 + "%");
                wvpWin.setText(0 + " out of " + 0);
                dvpDraw.setText(0 + " out of " +0);
                lvpLose.setText(0 + " out of " + 0);
            }

            // The two-player percentages use the same integer math, based on the xTotal, oTotal,
            // xoDrawTotal and xoTotalPlayed values.
            if (p2Plays != 0) {
                xWins.setText((p2Wins * 100) / p2Plays + "%");
                ooWins.setText((p2Losses * 100) / p2Plays + "%");
                xxDraws.setText((p2Draws * 100) / p2Plays + "%");
                xvpWins.setText(p2Wins + " out of " + p2Plays);
                ovpWins.setText(p2Losses + " out of " + p2Plays);
                xodvpDraws.setText(p2Draws + " out of " +p2Plays);
            } else {
                xWins.setText(0 + "%");
                ooWins.setText(0 + "%");
                xxDraws.setText(0 + "%");
                xvpWins.setText(0 + " out of " + 0);
                ovpWins.setText(0 + " out of " + 0);
                xodvpDraws.setText(0 + " out of " + 0);
            }
        }
    }

    /**
     * Clears the nine cells and the game flags but leaves the images alone. startNewGame blanks
     * the images after calling this. turn and the counters are not changed.
     */
    public void resetBoard(){
        player = 0.0;
        player2 =0.0;
        player3 = 0.0;
        player4=0.0;
        player5 = 0.0;
        player6 =0.0;
        player7 = 0.0;
        player8 = 0.0;
        player9 = 0.0;
        boardFull = false;
        gameWon = false;
        playerTookCenter = false;

    }

    /**
     * Reads the saved vs-CPU and two-player totals into the display fields, leaving the live
     * counters alone. On small screens it reads nothing, so the display fields keep their earlier
     * values.
     */
    public void loadStats(){
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL){
        }else {
            SharedPreferences counters = getSharedPreferences("countersInfo", MODE_PRIVATE);
            wins2 = counters.getInt("winsTotal", 0);
            losses2 = counters.getInt("lossTotal", 0);
            draws2 = counters.getInt("drawsTotal", 0);
            plays2 = counters.getInt("gamesTotal", 0);
            p2Wins = counters.getInt("xTotal", 0);
            p2Losses = counters.getInt("oTotal", 0);
            p2Draws = counters.getInt("xoDrawTotal", 0);
            p2Plays = counters.getInt("xoTotalPlayed", 0);
        }
    }
}
