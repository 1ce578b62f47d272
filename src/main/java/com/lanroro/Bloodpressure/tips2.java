/*
 * Lists seven blood-pressure tips with a hint under each title, reusing the tips layout, and opens
 * one of seven detail screens, tip2_d1 to tip2_d7, for the tapped row. The row position picks the
 * title, and the title text picks the screen through a chain of case-insensitive comparisons, so
 * titles and the chain must stay in step. The back button and the system back key both go to
 * bp_details and finish this screen.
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

public class tips2 extends Act_TabBar {

	ProgressDialog loading;
	Context mcontext;
	/**
	 * These texts, leading spaces included, are the keys the click handler compares against; each
	 * one has its own branch in the chain below.
	 */
	String[] titles = { " Maintain a healthy weight to decrease your chances of high blood pressure.", " Exercise regularly.", " Cut down your alcohol intake.", " Cut down on tobacco products.", " De-stress.", " Curb your caffeine habit.", " Try meditating, not medicating."};

	/**
	 * Matched to titles by index. The first five entries are the same as the ones in tips.
	 */
	String[] hints = { "Every morning, take a brisk 15 minute walk.","Buy a home blood pressure kit.",
			 "Dip tortilla chips in guacamole.",
			"Sprinkle 2 tablespoons of flaxseeds on your yogurt in the morning and mix 2 tablespoons into your ice cream",
					"Drink tea instead of coffee.","Curb your caffeine habit. ","Try meditating, not medicating."};

	Button back;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the tips layout, so the ids title, backbtn and listView1 there serve both
		// screens, and rows use tips_list.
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
				 // Starting bp_details and finishing makes this button behave like the system back
				 // key handled at the end of the class.
				 Intent i = new Intent(getApplicationContext(), bp_details.class);
				 startActivity(i);
				 finish();
				
			}
		}); 

		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		// The bound 7 equals the length of both arrays. Adding a title means adding a hint and
		// raising this number.
		for (int i = 0; i < 7; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("txt", titles[i]);
			hm.put("hint", hints[i]);
			aList.add(hm);
		}

		// "hint" fills textView2 and "txt" fills textView1 in each row, paired by position with
		// to.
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
				 // The position maps straight to titles because the rows were added in array
				 // order.
				 String selected = titles[position];

// At most one branch matches per tap; each starts the detail screen on top without finishing this
// list, so returning from a detail screen shows the list again.
if(selected.equalsIgnoreCase(" Maintain a healthy weight to decrease your chances of high blood pressure.")) 
{
	   Intent in1 = new Intent(getApplicationContext(),
				tip2_d1.class);
	   startActivity(in1);
	}

else if(selected.equalsIgnoreCase(" Exercise regularly.")) 
	{
		   Intent in2 = new Intent(getApplicationContext(),
					tip2_d2.class);
		   startActivity(in2);
		}

else if(selected.equalsIgnoreCase(" Cut down your alcohol intake.")) 
{
	   Intent in3 = new Intent(getApplicationContext(),
				tip2_d3.class);
	   startActivity(in3);
	}

else if(selected.equalsIgnoreCase(" Cut down on tobacco products.")) 
	{
		   Intent in4 = new Intent(getApplicationContext(),
					tip2_d4.class);
		   startActivity(in4);
		}

else if(selected.equalsIgnoreCase(" De-stress.")) 
{
	   Intent in5 = new Intent(getApplicationContext(),
				tip2_d5.class);
	   startActivity(in5);
	}
else if(selected.equalsIgnoreCase(" Curb your caffeine habit.")) 
{
	   // The last three branches reuse the name in5, which compiles because each declaration lives
	   // in its own block.
	   Intent in5 = new Intent(getApplicationContext(),
				tip2_d6.class);
	   startActivity(in5);
	}

else if(selected.equalsIgnoreCase(" Try meditating, not medicating.")) 
{
	   Intent in5 = new Intent(getApplicationContext(),
				tip2_d7.class);
	   startActivity(in5);
	}

			}
		});

	}

private void initialize_Controls() {
		super.initialize_Bottombar(4);
	}
@Override 
   public void onBackPressed() 
   { 
	   // After the default back handling, bp_details is started explicitly, so back from this
	   // screen always reaches it, and finish() then closes this one.
	   super.onBackPressed(); 
		   startActivity(new Intent( getApplicationContext(), bp_details.class));
		   finish(); 
   }
}
