/*
 * Ties a close receiver's life to the activity's: it is registered in onCreate and unregistered in
 * onDestroy. Neither the button nor back finishes this screen; both only start another activity.
 */
package com.jalrevo.whatsappstatus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen: its button opens the category list, back opens Exit, and it finishes when
 * Exit broadcasts "ACTION_CLOSE".
 */
public class Start extends Activity {
	Button startButton;
	BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_layout);
		// Not exported, so only broadcasts sent from inside this app can reach the receiver.
		registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"), RECEIVER_NOT_EXPORTED);
		startButton=findViewById(R.id.btnstart);

		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Start.this, ListActivity.class));
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back leaves this screen open beneath Exit.
		startActivity(new Intent(Start.this, Exit.class));
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; without it the receiver would outlive the
		// activity.
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}
}
