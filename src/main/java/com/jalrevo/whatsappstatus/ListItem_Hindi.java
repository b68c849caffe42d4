/*
 * Detail screen for one status, with previous, next, share and copy buttons. The text shown comes
 * from Hindi1.statuses at AppState.statusPosition, with a 1-based counter and the total. Each
 * button first checks whether the interstitial is loaded. If it is, the button's action runs in
 * onAdClosed after a new ad is requested from a different unit; if not, the action runs at once.
 * Previous and next wrap around the list. Share and copy read from statusList, which is loaded
 * separately for the same AppState.categoryId. Back returns to Hindi1.
 */
package com.jalrevo.whatsappstatus;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ListItem_Hindi extends FragmentActivity {
	TextView pagerStatus, positionText, totalText;
	Button btNext, btPrevious, btShare, btCopy;
	StatusDatabase statusLoader;
	TextView txtStatus;
	ArrayList<Status> statusList = new ArrayList<>();
	int mStart, mEnd;
	/**
	 * Static, so the total from the last screen created is visible class-wide.
	 */
	public static int totalCount;
	/**
	 * Instance field starting at 0 for each new screen, so it reads 1 after onCreate.
	 */
	public int visitCount;
	InterstitialAd interstitialAd;
	private AdView adView;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_item_viewpager);
		loadFirstInterstitial();
		LinearLayout layout=findViewById(R.id.linerdata);
		// Without a network the banner container is hidden and adView stays null, which the
		// lifecycle methods check for.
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
		pagerStatus = findViewById(R.id.tv_pagerStatus);
		positionText = findViewById(R.id.tv_countup);
		totalText = findViewById(R.id.tv_count);
		btPrevious = findViewById(R.id.btn_previous);
		btNext = findViewById(R.id.btn_next);
		btShare = findViewById(R.id.btn_share);
		btCopy = findViewById(R.id.btn_copy);
		txtStatus = findViewById(R.id.txtStatus);
		statusLoader = new StatusDatabase(this);
		// Share and copy index this list with statusPosition, so it must match Hindi1.statuses in
		// order and size.
		statusList = statusLoader.getStatuses(AppState.categoryId);
		txtStatus.setText(Hindi1.statuses.get(AppState.statusPosition).getText());
		totalCount = Hindi1.statuses.size();
		// The counter is 1-based, so index 0 displays "1 ".
		positionText.setText(String.valueOf(AppState.statusPosition + 1) + " ");
		totalText.setText(" " + totalCount);
		btPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When an ad is ready, the step waits until the ad closes. A new listener replaces
				// the old one on each click.
				if(interstitialAd.isLoaded()){
					interstitialAd.setAdListener(new AdListener() {
						
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							loadFirstInterstitial();
							// Wraps from the first to the last status. With 10 statuses, index 0
							// becomes 10 and then 9 after the decrement, displayed as "10 ".
							if (AppState.statusPosition == 0) {
								AppState.statusPosition = Hindi1.statuses.size();
								mStart = Hindi1.statuses.size() - 4;
							}
							AppState.statusPosition = AppState.statusPosition - 1;
							txtStatus.setText(Hindi1.statuses.get(AppState.statusPosition)
									.getText());
							positionText.setText(String.valueOf(AppState.statusPosition + 1)
									+ " ");
							if (mStart == AppState.categoryId) {
								if (mStart < 0)
									mStart = 0;
								mStart = mStart - 4;
							}
						}
						
					});
					interstitialAd.show();
				}
				else{
					// Same wrap as above, used when no ad is ready.
					if (AppState.statusPosition == 0) {
						AppState.statusPosition = Hindi1.statuses.size();
						mStart = Hindi1.statuses.size() - 4;
					}
					AppState.statusPosition = AppState.statusPosition - 1;
					txtStatus.setText(Hindi1.statuses.get(AppState.statusPosition).getText());
					positionText.setText(String.valueOf(AppState.statusPosition + 1) + " ");
					if (mStart == AppState.categoryId) {
						if (mStart < 0)
							mStart = 0;
						mStart = mStart - 4;
					}
				}//end of else
			}
		});
		btShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(interstitialAd.isLoaded()){
					interstitialAd.setAdListener(new AdListener() {
						
						@Override
						public void onAdClosed() {
							
							super.onAdClosed();
							// Requests an ad from the second unit before opening the share
							// chooser.
							loadSecondInterstitial();
							Intent sendIntent = new Intent();
							// ACTION_SEND with text/plain lets any app that accepts plain text
							// receive the status through the chooser.
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.setType("text/plain");
							sendIntent.putExtra(Intent.EXTRA_TEXT,
									statusList.get(AppState.statusPosition).getText());
							startActivity(Intent.createChooser(sendIntent,
									"Share"));
						}
					});
					interstitialAd.show();
				}
				else{
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_TEXT,
							statusList.get(AppState.statusPosition).getText());
					startActivity(Intent.createChooser(sendIntent, "Share"));
				}//end of else
				}
		});
		btCopy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(interstitialAd.isLoaded()){
					interstitialAd.setAdListener(new AdListener() {
						
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							// Requests an ad from the third unit before copying.
							loadThirdInterstitial();
							ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							ClipData myClip = ClipData.newPlainText(
									"Copied",
									statusList.get(AppState.statusPosition).getText());
							// The toast appears before the clip is actually set on the clipboard.
							Toast.makeText(getApplicationContext(), "Status copied successfully", Toast.LENGTH_SHORT).show();
							myClipboard.setPrimaryClip(myClip);
							
						}
					});
					interstitialAd.show();
				}
				else{
					ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					ClipData myClip = ClipData.newPlainText(
							"Copied",
							statusList.get(AppState.statusPosition).getText());
					Toast.makeText(getApplicationContext(), "Status copied successfully", Toast.LENGTH_SHORT).show();
					myClipboard.setPrimaryClip(myClip);
				}//ths end of else
			}
		});
		btNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(interstitialAd.isLoaded()){
					interstitialAd.setAdListener(new AdListener() {
						
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							loadFourthInterstitial();
							// Wraps from the last status to the first. With 10 statuses, index 9
							// is set to -1, then incremented to 0 and displayed as "1 ".
							if (AppState.statusPosition == Hindi1.statuses.size() - 1) {
								AppState.statusPosition = -1;
								mEnd = AppState.statusPosition + 4;
							}
							AppState.statusPosition = AppState.statusPosition + 1;
							txtStatus.setText(Hindi1.statuses.get(AppState.statusPosition)
									.getText());
							positionText.setText(String.valueOf(AppState.statusPosition + 1)
									+ " ");
							if (mEnd == AppState.statusPosition) {
								mEnd = mEnd + 4;
							}
						}
					});
					interstitialAd.show();
				}
				else{
					// Same wrap as above, used when no ad is ready.
					if (AppState.statusPosition == Hindi1.statuses.size() - 1) {
						AppState.statusPosition = -1;
						mEnd = AppState.statusPosition + 4;
					}
					AppState.statusPosition = AppState.statusPosition + 1;
					txtStatus.setText(Hindi1.statuses.get(AppState.statusPosition).getText());
					positionText.setText(String.valueOf(AppState.statusPosition + 1) + " ");
					if (mEnd == AppState.statusPosition) {
						mEnd = mEnd + 4;
					}
				}//end of else
			}
		});
		visitCount++;
	}

	@Override
	public void onBackPressed() {
		// finish runs before Hindi1 starts, so this screen leaves the back stack.
		Intent i=new Intent(getApplicationContext(), Hindi1.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(i);
	}
    /**
     * Both a connected and a still-connecting active network count as available.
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
	 * The four loaders differ only in their ad unit string. Each one replaces interstitialAd, so
	 * the next click uses whichever was requested last.
	 */
	private void loadFirstInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen1));
		AdRequest adRequest = new AdRequest.Builder().build();
	      interstitialAd.loadAd(adRequest);
	}
	private void loadSecondInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen2));
		AdRequest adRequest = new AdRequest.Builder().build();
	      interstitialAd.loadAd(adRequest);
	}
	private void loadThirdInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen3));
		AdRequest adRequest = new AdRequest.Builder().build();
	      interstitialAd.loadAd(adRequest);
	}
	private void loadFourthInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen4));
		AdRequest adRequest = new AdRequest.Builder().build();
	      interstitialAd.loadAd(adRequest);
	}
}
