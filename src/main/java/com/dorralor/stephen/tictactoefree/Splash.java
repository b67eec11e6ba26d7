/*
 * Shows a full-screen splash, starts the mobile ads setup, builds a personalized or
 * non-personalized ad request from the consent result, and later opens MainMenu. With a network,
 * the consent update and a Handler poll run side by side, and the poll opens the menu on its
 * seventh run. Without a network, a background thread opens the menu after four seconds. The
 * adLoaded and backPressed flags are shared by these timers, onBackPressed and onDestroy; once
 * set, they stop the poll and block startMainMenu.
 */
package com.dorralor.stephen.tictactoefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.Flag;
import com.google.android.gms.ads.internal.FlagSet;
import com.google.android.gms.ads.internal.FlagSource;
import com.google.android.gms.ads.internal.InitializationListener;
import com.google.android.gms.ads.internal.MainThread;
import com.google.android.gms.ads.internal.ManagerInitializationStatus;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.ProcessSetup;
import com.google.android.gms.ads.internal.StatusTask;
import com.google.android.gms.dynamic.ObjectWrapper;

@SuppressWarnings("deprecation")
public class Splash extends Activity {
	
	/**
	 * The polling runnable keeps rescheduling itself while this is false. In this class only
	 * onBackPressed and onDestroy set it to true.
	 */
	public boolean adLoaded=false;
	public boolean backPressed = false; 
	/**
	 * Holds a plain request from onCreate until the consent callback replaces it.
	 */
	public AdRequest adRequest;
	final static String TAG = "ADS REMOVAL";

	@SuppressLint("NewApi") public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, which is why this step comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);

		//start the mobile ads sdk
		OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		};
		// initListener has an empty body, so nothing in this activity waits for initialization to
		// finish.
		MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
		// The initializing and initialized checks share this lock, so only a caller that finds both
		// false sets initializing and runs the setup below; a caller that finds initializing set only
		// adds its listener to listeners.
		synchronized (settingManager.lock) {
			if (settingManager.initializing) {
				MobileAdsSettingManager.getInstance().listeners.add(initListener);
			} else if (settingManager.initialized) {
				// Already initialized: the status is only read, and initListener is not
				// registered.
				settingManager.getInitializationStatus();
			} else {
				settingManager.initializing = true;
				MobileAdsSettingManager.getInstance().listeners.add(initListener);
				try {
					// The ProcessSetup instance is created on first use and then reused for the
					// rest of the process.
					if (ProcessSetup.instance == null) {
						ProcessSetup.instance = new ProcessSetup(1);
					}
					ProcessSetup.instance.setUp(this, null);
					settingManager.bindService(this);
					settingManager.service.setInitializationListener(new InitializationListener(settingManager));
					settingManager.service.setAdapterCreator(new AdapterCreator());
					settingManager.service.initialize();
					settingManager.service.j1(null, new ObjectWrapper<>(null));
					FlagSet.load(this);
					Flag<Boolean> initFlag = FlagSet.initializationEnabled;
					// When the flag reads false and the version string does not end in "0", the
					// manager gets a status at once. A StatusTask for initListener is then posted
					// to the main thread instead of waiting on the service.
					if (!FlagSource.instance.reader.read(initFlag) && !settingManager.getVersionString().endsWith("0")) {
						AdsLog.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.initializationStatus = new ManagerInitializationStatus(settingManager);
						MainThread.handler.post(new StatusTask(settingManager, initListener, 1));
					}
				} catch (RemoteException e) {
					// A RemoteException from any service call is only logged. onCreate then goes
					// on to the ad request and consent steps.
					AdsLog.error("MobileAdsSettingManager initialization failed", e);
				}
			}
		}

		this.adRequest = new AdRequest.Builder().build();
		final ConsentInformation consentInfo = ConsentInformation.getInstance(this);
		ConnectivityManager connManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// If there is no connectivity service or no active network, networkAvailable is false and
		// the offline timer branch runs.
		NetworkInfo networkInfo = connManager == null ? null : connManager.getActiveNetworkInfo();
		boolean networkAvailable = networkInfo != null && connManager.getActiveNetworkInfo().isConnected();

		if(networkAvailable) {

			String[] publisherIds = {"pub-0000000000000000"}; //add the pub-xxxx string
			consentInfo.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
				@Override
				public void onConsentInfoUpdated(ConsentStatus consentStatus) {
					// In the EEA or an unknown location, only PERSONALIZED gets a plain request.
					// NON_PERSONALIZED and every other status get the "npa"="1" AdMob extra, which
					// asks for non-personalized ads.
					if(consentInfo.isRequestLocationInEeaOrUnknown()) {
						if(consentStatus == ConsentStatus.PERSONALIZED){
							adRequest = new AdRequest.Builder().build();
						}else if(consentStatus == ConsentStatus.NON_PERSONALIZED){
							Bundle extras = new Bundle();
							extras.putString("npa", "1");
							AdRequest.Builder builder = new AdRequest.Builder();
							builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
							adRequest = builder.build();
						}else{
							Bundle extras = new Bundle();
							extras.putString("npa", "1");
							AdRequest.Builder builder = new AdRequest.Builder();
							builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
							adRequest = builder.build();
						}
					} else {
						//otherwise request personalised ads
						adRequest = new AdRequest.Builder().build();

					}
				}

				@Override
				public void onFailedToUpdateConsentInfo(String errorDescription) {
					// If the consent status cannot be fetched, the request falls back to
					// non-personalized ads.
					Bundle extras = new Bundle();
					extras.putString("npa", "1");
					AdRequest.Builder builder = new AdRequest.Builder();
					builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					adRequest = builder.build();
					System.out.println("DEBUG 119 FAILED TO UPDATE CONSENT");
				}
			});
			final Handler handler = new Handler();
			// The first run comes 5000 ms after onCreate, and each later run comes 500 ms after
			// the previous one. While adLoaded stays false, attempts 0 to 5 reschedule (5000 to
			// 7500 ms), and attempt 6 at 8000 ms opens the menu.
			handler.postDelayed(new Runnable(){
				int attempts = 0;
				public void run(){
					if(attempts<6){
						Log.i(TAG, "The inter was null!!");
						if(!adLoaded)  {
							handler.postDelayed( this, 500 );
						}else{
							// Once adLoaded is true, the poll ends without opening the menu.
							handler.removeCallbacks(this);
						}
					}else{
						handler.removeCallbacks(this);
						startMainMenu();
					}
					attempts++;
				}
			}, 5000);

		}else{


			Thread timer = new Thread(){
				public void run(){
					try{
						// The finally block runs even if the sleep is interrupted, so the menu
						// still opens, unless backPressed is set.
						sleep(4000);
					}catch(InterruptedException e){
						e.printStackTrace();
					}finally{
						startMainMenu();
						finish();
					}
				}
			};
			timer.start();
		}

	}

	/**
	 * Does nothing after back was pressed or the splash was destroyed, so a pending timer cannot
	 * open the menu once the user has left or a recreated splash has taken over.
	 */
	public void startMainMenu(){
		if(!backPressed){
			startActivity(new Intent(Splash.this,MainMenu.class));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Setting adLoaded stops the poll at its next run, and backPressed makes startMainMenu do
		// nothing.
		backPressed = true;
		finish();
		adLoaded=true;
		backPressed = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops this instance's polling loop and keeps its timers from opening the menu.
		adLoaded = true;
		backPressed = true;
	}

	public void onRestart() {

		// recreate builds a new instance whose onCreate starts the ads setup and timers again.
		recreate();
        super.onRestart();
	}
}
