/*
 * Shows five blood-pressure tips in a list, each row pairing a title with a short hint, and opens
 * a separate detail screen for the tapped title. The strings in titles are both the row text and
 * the keys for choosing the detail screen, so the array and the click chain must change together.
 * The back button and the system back key both go to bp_details and close this screen.
 */
package com.lanroro.Bloodpressure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class tips extends Act_TabBar {

	ProgressDialog loading;
	Context mcontext;
	/**
	 * Each entry starts with a space, and the click handler compares against these exact texts
	 * (case ignored), so editing a title means editing its matching branch below.
	 */
	String[] titles = { " Get familiar with the DASH diet.", " Start to change your eating habits", " Put the kibosh on sodium", " Get more potassium into your diet.", " Don't stress if you fall off the wagon" };

	/**
	 * Paired with titles by index, so it needs at least as many entries as the loop count.
	 */
	String[] hints = { "Every morning, take a brisk 15 minute walk.","Buy a home blood pressure kit.",
			 "Dip tortilla chips in guacamole.",
			"Sprinkle 2 tablespoons of flaxseeds on your yogurt in the morning and mix 2 tablespoons into your ice cream",
					"Drink tea instead of coffee." };
	Button back;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips);
		mcontext = this;

		TextView title = (TextView) findViewById(R.id.title);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/fetteengd.ttf");
		title.setTypeface(custom_font);

		initialize_Controls();
		 back=(Button)findViewById(R.id.backbtn);
		 
		 back.setOnClickListener(new View.OnClickListener() {
			 
			public void onClick(View v) {
				 // Starting bp_details and finishing gives this button the same result as the
				 // system back key handled below.
				 Intent i = new Intent(getApplicationContext(), bp_details.class);
				 startActivity(i);
				 finish();
			}
		}); 

		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		// The bound 5 equals the length of both arrays; a larger bound would index past their end.
		for (int i = 0; i < 5; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("txt", titles[i]);
			hm.put("hint", hints[i]);
			aList.add(hm);
		}

		// Pairs by position with "to": "hint" goes to textView2 and "txt" goes to textView1.
		String[] from = { "hint", "txt" };

		int[] to = { R.id.textView2, R.id.textView1 };

		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,
				R.layout.tips_list, from, to);
		
		ListView lst = (ListView) findViewById(R.id.listView1);
		lst.setAdapter(adapter);

	lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 // The position indexes titles directly because the list rows were built in the
				 // same order.
				 String selected = titles[position];

// Each branch starts its detail activity without finishing this one, so backing out of a detail
// screen returns to this list. A title with no matching branch does nothing.
if(selected.equalsIgnoreCase(" Get familiar with the DASH diet.")) 
{
	   Intent in1 = new Intent(getApplicationContext(),
				tips_detaile.class);
	   startActivity(in1);
	}

else if(selected.equalsIgnoreCase(" Start to change your eating habits")) 
	{
		   Intent in2 = new Intent(getApplicationContext(),
					tips_detaile2.class);
		   startActivity(in2);
		}

else if(selected.equalsIgnoreCase(" Put the kibosh on sodium")) 
{
	   Intent in3 = new Intent(getApplicationContext(),
				tips_detaile3.class);
	   startActivity(in3);
	}

else if(selected.equalsIgnoreCase(" Get more potassium into your diet.")) 
	{
		   Intent in4 = new Intent(getApplicationContext(),
					tips_detaile4.class);
		   startActivity(in4);
		}

else if(selected.equalsIgnoreCase(" Don't stress if you fall off the wagon")) 
{
	   Intent in5 = new Intent(getApplicationContext(),
				tips_detaile5.class);
	   startActivity(in5);
	}
				
			}
		});

	}
	
	 @Override public void onBackPressed() 
	 { 
		 // After the default back handling, bp_details is started explicitly, so back from this
		 // screen always lands there rather than on the previous screen in the stack.
		 super.onBackPressed(); 
			startActivity(new Intent( getApplicationContext(), bp_details.class));
			finish(); 
	 }

	private void initialize_Controls() {
		super.initialize_Bottombar(4);
	}

}
