package com.jalrevo.whatsappstatus;

/**
 * Static state that the screens share: the chosen category and the status being shown.
 */
public class AppState {
	/** Category names, in the order of category ids 1 to 15. */
	public static String[] categoryNames = {
			"Love", "Sad", "Attitude", "Friendship", "Funny",
			"Motivational", "Life", "Romantic", "Good Morning", "Good Night",
			"Birthday", "Festival", "Family", "Success", "Broken Heart"};
	public static int categoryId;
	public static int categoryPosition;
	public static int statusPosition;
	public static int pagerPosition;
}
