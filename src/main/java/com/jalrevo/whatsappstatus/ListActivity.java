/*
 * Category menu and entry point for loading statuses. onCreate starts a RefreshTask, and once the
 * task finishes it starts a plain thread that runs StatusDatabase.createDatabase. It also requests
 * an interstitial ad, loads the banner only when a network is present, and fills the list from
 * AppState.categoryNames. Tapping row n sets AppState.categoryId to n + 1, opens Hindi1, then
 * shows the interstitial if one is ready. Back returns to Start.
 */
package com.jalrevo.whatsappstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class ListActivity extends Activity
{
    ListView listView;
    InterstitialAd interstitialAd;
	private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // doInBackground yields null, and onPostExecute then spawns a thread, so database creation
        // runs off the UI thread only after the task completes.
        new RefreshTask().execute();
        // Requested early so an ad may be ready by the first tap.
        loadInterstitial();

        LinearLayout layout=findViewById(R.id.linerdata);
		// Without a network the banner container linerdata is hidden and adView stays null, which
		// the lifecycle methods below check for.
		if (hasNetwork())
		{
        adView=findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		}
		else
		{
				layout.setVisibility(View.GONE);
		}
        listView = findViewById(R.id.lView);
        // Each entry of AppState.categoryNames becomes one row, so the array must be set before
        // this screen opens.
        TextListAdapter textListAdapter = new TextListAdapter(this, AppState.categoryNames);
        listView.setAdapter(textListAdapter);
        	
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
            	AppState.categoryPosition=position;
		        // The fifteen branches below all follow one rule: position p sets categoryId to p
		        // + 1 and opens Hindi1. For example, the third row (position 2) selects category
		        // 3. A position above 14 matches no branch, so no screen opens, though an ad can
		        // still show.
		        if (AppState.categoryPosition == 0) {
		        	Intent i = new Intent(ListActivity.this, Hindi1.class);
		                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 1;
		                i.putExtra("position", position);
		                startActivity(i);
		                
		        }
		      if (AppState.categoryPosition == 1) {
		    	  Intent i=new Intent(ListActivity.this, Hindi1.class);
		                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 2;
		                i.putExtra("position", position);   
		                startActivity(i);	               
		                
		        }
		        if(AppState.categoryPosition==2){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);
		               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 3;
		                i.putExtra("position", position);   
		                startActivity(i);
		        }
		        if(AppState.categoryPosition==3){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 4;
		                i.putExtra("position", position);   
		                startActivity(i);		                
		        }
		        if(AppState.categoryPosition==4){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 5;
		                i.putExtra("position", position);   
		                startActivity(i);
		        }
		        if(AppState.categoryPosition==5){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 6;
		                i.putExtra("position", position);   
		                startActivity(i);
		        }
		        if(AppState.categoryPosition==6){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 7;
		                i.putExtra("position", position);   
		                startActivity(i);		                
		        }
		        if(AppState.categoryPosition==7){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 8;
		                i.putExtra("position", position);   
		                startActivity(i);
		                
		        }
		        if(AppState.categoryPosition==8){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);
		                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 9;
		                i.putExtra("position", position);   
		                startActivity(i);
		                
		        }
		        if(AppState.categoryPosition==9){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 10;
		                i.putExtra("position", position);   
		                startActivity(i);
		                
		        }
		        if(AppState.categoryPosition==10){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 11;
		                i.putExtra("position", position);   
		                startActivity(i);
		        }
		        if(AppState.categoryPosition==11){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 12;
		                i.putExtra("position", position);   
		                startActivity(i);
		        }
		        if(AppState.categoryPosition==12){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 13;
		                i.putExtra("position", position);   
		                startActivity(i);		        
		            }
		        if(AppState.categoryPosition==13){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 14;
		                i.putExtra("position", position);   
		                startActivity(i);		        
		            }
		        if(AppState.categoryPosition==14){
		        	Intent i=new Intent(ListActivity.this, Hindi1.class);	               
		        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                AppState.categoryId = 15;
		                i.putExtra("position", position);   
		                startActivity(i);		        
		            }
		          // The ad is shown after Hindi1 has been started, so it appears on top of it. If
		          // no ad is loaded yet, nothing is shown and no new request is made here.
		          if(interstitialAd.isLoaded()){
							interstitialAd.setAdListener(new AdListener() {
								
								@Override
								public void onAdClosed() {
									
									super.onAdClosed();
									// Requests a fresh ad after each close so a later tap can show
									// one.
									loadInterstitial();
								}
								
							});
							interstitialAd.show();
						}
            }
        });
    }


    /**
     * Runs on the thread started in RefreshTask. An IOException from createDatabase is only
     * printed, and the handler is closed in finally whether creation succeeded or not.
     */
    public void loadStatuses() {
        StatusDatabase handler = new StatusDatabase(this);
        try {
            handler.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            handler.close();
        }
    }
    @Override
    public void onBackPressed()
    {
       Intent i=new Intent(getApplicationContext(),Start.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish runs before the new screen starts, so this screen leaves the back stack.
        finish();
        startActivity(i);
    }

    /**
     * Row adapter that draws each category name in the custom layout with a slide-in animation.
     */
    public class TextListAdapter extends ArrayAdapter<String> {
        private final Activity activity;
        private final String[] items;

        public TextListAdapter(Activity activity, String[] items) {
            super(activity, R.layout.custom, items);
            this.activity = activity;
            this.items = items;

        }

        public View getView(int position, View convertview, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // A fresh row is inflated on every call and convertview is ignored. As a result,
            // slide_left restarts each time a row is drawn, including while scrolling.
            View rowView = layoutInflater.inflate(R.layout.custom, null, true);
            Animation animation= AnimationUtils.loadAnimation(getContext(),R.anim.slide_left);
            
            TextView textView = rowView.findViewById(R.id.txtCustom);
            textView.setText(items[position]);            
            rowView.startAnimation(animation);
            
            return rowView;

        }
    }
    /**
     * Both a connected and a still-connecting active network count as available. Having no active
     * network returns false.
     */
    public boolean hasNetwork()
    {
            ConnectivityManager conn = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = conn.getActiveNetworkInfo();
            return network != null && network.isConnectedOrConnecting();
    }
	/**
	 * Banner lifecycle calls are forwarded only when a banner was loaded in onCreate.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
    /**
     * AsyncTask used only to delay the database thread until the task finishes. buildResult
     * returns null, so onResultReady always receives null.
     */
    class RefreshTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... url) {
            return buildResult(url);
        }

        @Override
        protected void onPostExecute(String result) {
            onResultReady(result);
        }

        protected String buildResult(String... url) {
            return null;
        }

        protected void onResultReady(String result) {
            Thread t = new Thread() {
                public void run() {
                    synchronized (this) {

                    }
                    loadStatuses();
                }
            };
            t.start();
        }

    }
    /**
     * Replaces interstitialAd with a new instance each time, so the click listener always uses the
     * most recently requested ad.
     */
    private void loadInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder().build();
	      interstitialAd.loadAd(adRequest);
	    }
}
