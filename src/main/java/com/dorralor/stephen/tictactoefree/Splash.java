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

import j1.d_2;

import n2.e10;
import n2.en0;
import n2.es;
import n2.ho;
import n2.o90;
import n2.vq;
import n2.wq;
import n2.xq;
import n2.xr;

import q1.u_2;

@SuppressWarnings("deprecation")
public class Splash extends Activity {
	
	public boolean adLoaded=false;
	public boolean backPressed = false; 
	public d_2 adRequest;
	final static String TAG = "ADS REMOVAL";

	@SuppressLint("NewApi") public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);

		//start the mobile ads sdk
		n1.b_2 initListener = new n1.b_2() {
			@Override
			public void a(n1.a_2 initializationStatus) {
			}
		};
		xq settingManager = xq.a();
		// The d and e checks share this lock, so only a caller that finds both false sets d and
		// runs the setup below; a caller that finds d set only adds its listener to a.
		synchronized (settingManager.b) {
			if (settingManager.d) {
				xq.a().a.add(initListener);
			} else if (settingManager.e) {
				settingManager.c();
			} else {
				settingManager.d = true;
				xq.a().a.add(initListener);
				try {
					if (en0.i == null) {
						en0.i = new en0(1);
					}
					en0.i.b(this, null);
					settingManager.d(this);
					settingManager.c.t1(new wq(settingManager));
					settingManager.c.i2(new e10());
					settingManager.c.b();
					settingManager.c.j1(null, new l2.b_2<>(null));
					es.a(this);
					xr<Boolean> initFlag = es.j3;
					if (!ho.d.c.a(initFlag) && !settingManager.b().endsWith("0")) {
						o.a_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.g = new vq(settingManager);
						o90.b.post(new u_2(settingManager, initListener, 1));
					}
				} catch (RemoteException e) {
					o.a_2.j("MobileAdsSettingManager initialization failed", e);
				}
			}
		}

		// A default request is set first, so adRequest is not null before a consent callback
		// arrives, or if none does.
		d_2 adRequestStart = new d_2(new d_2.a_2());
		this.adRequest = adRequestStart;
		final ConsentInformation consentInfo = ConsentInformation.getInstance(this);
		ConnectivityManager connManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo m_NetworkInfo = connManager == null ? null : connManager.getActiveNetworkInfo();
		// Falls back to the offline timer when there is no connectivity service or no connected
		// active network.
		boolean networkAvailable = m_NetworkInfo != null && connManager.getActiveNetworkInfo().isConnected();

		if(networkAvailable) {

			String[] publisherIds = {"pub-0000000000000000"}; //add the pub-xxxx string
			consentInfo.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
				@Override
				public void onConsentInfoUpdated(ConsentStatus consentStatus) {
					if(consentInfo.f()) {
						if(consentStatus == ConsentStatus.PERSONALIZED){
							adRequest = new d_2(new d_2.a_2());
						}else if(consentStatus == ConsentStatus.NON_PERSONALIZED){
							Bundle extras = new Bundle();
							extras.putString("npa", "1");
							d_2.a_2 builder = new d_2.a_2();
							builder.a(AdMobAdapter.class, extras);
							adRequest = new d_2(builder);
						}else{
							Bundle extras = new Bundle();
							extras.putString("npa", "1");
							d_2.a_2 builder = new d_2.a_2();
							builder.a(AdMobAdapter.class, extras);
							adRequest = new d_2(builder);
						}
					} else {
						//otherwise request personalised ads
						adRequest = new d_2(new d_2.a_2());

					}
				}

				@Override
				public void onFailedToUpdateConsentInfo(String errorDescription) {
					// A failed consent lookup also falls back to the "npa" extras.
					Bundle extras = new Bundle();
					extras.putString("npa", "1");
					d_2.a_2 builder = new d_2.a_2();
					builder.a(AdMobAdapter.class, extras);
					adRequest = new d_2(builder);
					System.out.println("DEBUG 119 FAILED TO UPDATE CONSENT");
				}
			});
			final Handler handler = new Handler();
			// The first check runs after 5000 ms, then every 500 ms while adLoaded is false. On
			// the seventh run, about 8000 ms in, attempts is 6 and the main menu opens. Once
			// adLoaded is true the loop stops without opening it.
			handler.postDelayed(new Runnable(){
				int attempts = 0;
				public void run(){
					if(attempts<6){
						Log.i(TAG, "The inter was null!!");
						if(!adLoaded)  {
							handler.postDelayed( this, 500 );
						}else{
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


			Thread timer;
			timer = new Thread(){
				public void run(){
					// startMainMenu sits in finally, so the menu still opens if the 4000 ms sleep
					// is interrupted.
					try{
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
		backPressed = true;
		finish();
		// Setting adLoaded stops the polling loop at its next run.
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

	/**
	 * Rebuilds the splash on return, which reruns the whole onCreate flow including the timers.
	 */
	public void onRestart() {

		recreate();
        super.onRestart();
	}
}
