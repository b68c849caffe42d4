// Stand-in for the ad SDK's interstitial listener: the activities subclass it.
package unnamed;

public class InterstitialListener {

	public void onAdClosed() {
	}
}
