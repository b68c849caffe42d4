/*
 * Confirmation screen for leaving the app. Choosing yes sends an "ACTION_CLOSE" broadcast and
 * closes this screen, while choosing no returns to Start and clears whatever sits above it in the
 * task. The back key is ignored, so one of the two buttons must be used.
 */
package com.jalrevo.whatsappstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Exit extends Activity {
	Button yesButton,noButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_layout);
		yesButton=findViewById(R.id.btnyes);
   		noButton=findViewById(R.id.btnno);
   		
   		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent carries only an action string and no target component, so it reaches
				// whichever registered receivers filter on "ACTION_CLOSE".
				sendBroadcast(new Intent("ACTION_CLOSE"));
				Exit.this.finish();
				
			}
		});
  		
   		noButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(getApplicationContext(), Start.class);
	    					// With CLEAR_TOP, if Start is already in the task, every activity
	    					// above it is removed and that instance comes forward instead of a new
	    					// copy being stacked.
	    					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    					startActivity(intent);
	    					finish();
							
						}
					});
	}
	/**
	 * Returning without calling super swallows the back key.
	 */
	public void onBackPressed() { 
    	return; 
	}

}
