/*
 * Reads what each screen starts from Robolectric's record of started intents. Nothing is really
 * launched, so Start and Exit are built separately and reach each other only through the close
 * broadcast.
 */
package com.jalrevo.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start screen and the exit confirmation. */
@RunWith(RobolectricTestRunner.class)
public class StartExitTest {

	@Test
	public void startButtonOpensCategoryListAndBackOpensExit() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		start.findViewById(R.id.btnstart).performClick();
		assertEquals(ListActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		start.onBackPressed();
		assertEquals(Exit.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		// Back only starts Exit; Start stays open beneath it.
		assertFalse(start.isFinishing());
	}

	@Test
	public void exitYesClosesExitAndStart() {
		ActivityController<Start> start = Robolectric.buildActivity(Start.class).setup();
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		exit.findViewById(R.id.btnyes).performClick();
		// The broadcast reaches Start through the main looper, so the looper must be idled before
		// Start is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(exit.isFinishing());
		assertTrue(start.get().isFinishing());
		// Destroying Start must unregister its receiver, which leaves the application with none
		// registered.
		start.destroy();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void exitNoReturnsToStartAndBackDoesNothing() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		// Back on Exit is ignored.
		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		exit.findViewById(R.id.btnno).performClick();
		Intent back = shadowOf(exit).getNextStartedActivity();
		assertEquals(Start.class.getName(), back.getComponent().getClassName());
		// CLEAR_TOP returns to the existing Start instead of stacking another.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(exit.isFinishing());
		// Idling shows that No sends no close broadcast, so Start stays open.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(start.isFinishing());
	}
}
