/*
 * Takes a heart rate typed by the user, checks it and stores it for the next step. The next button
 * accepts only values from 40 to 170. It saves the number in the "heartbeat" preferences under the
 * key "name", then opens the fingureprint screen and finishes. The manually button skips the
 * reading and opens history_add_manually instead.
 */
package com.lanroro.Bloodpressure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class heartrate_input extends Act_TabBar  {
	
	EditText input_heartrate;
	Context mcontext;
	ProgressDialog loading;
	Button next,manually;
	int i;
	ImageView back;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heartrate_input);
		
		 mcontext=this;
		 initialize_Controls();
		 
		 TextView lbltitle=(TextView)findViewById(R.id.title);
	 	 final Typeface Font_Name = Typeface.createFromAsset(getAssets(), "fonts/fetteengd.ttf");
	 	 lbltitle.setTypeface(Font_Name);
		
		input_heartrate=(EditText)findViewById(R.id.inputheartrate);
		next=(Button)findViewById(R.id.next);
		manually=(Button)findViewById(R.id.manually);
		
		
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in order: blank, above 170, then below 40. For example, 39 fails the
				// last check, while 40 and 170 both pass and reach the save branch.
				if (input_heartrate.getText().toString().equals("")) {
					input_heartrate.setError(" Heart Rate not be blank");
				}else if (Integer.parseInt(input_heartrate.getText().toString()) > 170) {
					input_heartrate.setError("Heart Rate not higher then 170");
				}
				else if (Integer.parseInt(input_heartrate.getText().toString()) < 40) {
					input_heartrate.setError("Heart Rate not lower then 40");
				}
			 	else{
			 		
			 		SharedPreferences mypreferences;
			 		 mypreferences = getSharedPreferences("heartbeat",MODE_PRIVATE);	
						 
						SharedPreferences.Editor editor=mypreferences.edit();
					    // The text is parsed again and stored as an int, so a later reader of the
					    // "heartbeat" file gets a number rather than the typed text.
					    editor.putInt("name",Integer.parseInt(input_heartrate.getText().toString()));
					    Log.i("INput",input_heartrate.getText().toString());
					    
					    // commit writes synchronously, so the value is stored before the next
					    // screen starts.
					    editor.commit();
					    
					    Intent i = new Intent(getApplicationContext(), fingureprint.class);
						startActivity(i);
						finish();
			 	}
			 }
		 });
		
		
		manually.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent main=new Intent(getApplicationContext(),history_add_manually.class);
				startActivity(main);
				finish();
						
			}
		});
		
	}
	 /**
	  * Passes 2 to the shared bottom bar setup in Act_TabBar, the same value heartrate_display
	  * uses.
	  */
	 private void initialize_Controls() 
	 {
	  	super.initialize_Bottombar(2);
	  	
	}
	 
	 private boolean isValidno(String no) 
			{		
				
				return (input_heartrate.getText().length() >= 2);
				
			}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
