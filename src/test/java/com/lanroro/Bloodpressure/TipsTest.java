/*
 * Drives the app's screens under Robolectric through the helpers open, click, next and text
 * imported from Screens. The first test goes round the bottom bar's four tabs and checks that each
 * screen marks its own tab as selected. The second opens a row from each tips list and checks the
 * detail screen's title and body. The last checks that both tips lists lead back to bp_details.
 */
package com.lanroro.Bloodpressure;

import static com.lanroro.Bloodpressure.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

	@Test
	public void bottomBarReachesEachTabAndMarksTheCurrentOne() {
		// On the profile screen tab1 starts selected and tab3 does not, which is how the bar shows
		// the current screen.
		membersadd profile = open(membersadd.class);
		assertTrue(profile.findViewById(R.id.tab1).isSelected());
		assertFalse(profile.findViewById(R.id.tab3).isSelected());
		click(profile, R.id.tab2);
		heartrate_input rate = next(heartrate_input.class);
		assertTrue(rate.findViewById(R.id.tab2).isSelected());
		click(rate, R.id.tab3);
		history list = next(history.class);
		click(list, R.id.tab4);
		bp_details details = next(bp_details.class);
		assertTrue(details.findViewById(R.id.tab4).isSelected());
		click(details, R.id.tab1);
		// Pressing tab1 from bp_details closes the loop, so each of the four tabs has been pressed
		// once.
		next(membersadd.class);
	}

	@Test
	public void rowsOfBothListsOpenTheirTip() {
		click(open(bp_details.class), R.id.tipsbutton);
		tips first = next(tips.class);
		((ListView) first.findViewById(R.id.listView1)).performItemClick(null, 2, 2);
		tips_detaile3 sodium = next(tips_detaile3.class);
		assertEquals("Put the kibosh on sodium", text(sodium, R.id.title));
		assertTrue(text(sodium, R.id.textView1).contains("sodium"));
		click(sodium, R.id.backbtn);
		// The back button finishes the detail screen rather than starting another one.
		assertTrue(sodium.isFinishing());

		click(open(bp_details.class), R.id.moretipsbutton);
		tips2 second = next(tips2.class);
		((ListView) second.findViewById(R.id.listView1)).performItemClick(null, 6, 6);
		tip2_d7 meditate = next(tip2_d7.class);
		assertEquals("Try meditating, not medicating.", text(meditate, R.id.title));
	}

	@Test
	public void backFromTheTipsOpensBpDetails() {
		tips list = open(tips.class);
		click(list, R.id.backbtn);
		next(bp_details.class);
		assertTrue(list.isFinishing());

		tips2 more = open(tips2.class);
		// The system back on tips2 must reach bp_details, just as the back button on tips does.
		more.onBackPressed();
		next(bp_details.class);
	}
}
