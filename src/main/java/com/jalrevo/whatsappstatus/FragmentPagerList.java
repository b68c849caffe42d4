/*
 * List fragment that shows one status text taken from the shared Hindi1.statuses list. The index
 * comes from the "val" argument, or 1 when there are no arguments, and is written into the global
 * AppState.pagerPosition in onCreate. onCreateView then reads that shared field back rather than
 * the fragment's own argument, so it shows whichever index was stored last. Hindi1 must already
 * have loaded the list.
 */
package com.jalrevo.whatsappstatus;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class FragmentPagerList extends ListFragment{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.pagerPosition=getArguments()!=null?getArguments().getInt("val"):1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.status_pager, container, false);
		TextView tv=view.findViewById(R.id.tv_pagerStatus);
		// Hindi1.statuses must hold at least pagerPosition + 1 entries, or get throws
		// IndexOutOfBoundsException.
		tv.setText(Hindi1.statuses.get(AppState.pagerPosition).getText());
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// ListFragment needs the inflated status_pager layout to contain a ListView with id
		// android:id/list for this call. The adapter is given no items, so that list stays empty.
		setListAdapter(new ArrayAdapter<String>(
				getActivity(),
				android.R.layout.simple_list_item_1));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Taps are only logged; nothing else reacts to them.
		Log.i("Truiton FragmentList", "Item clicked: " + id);
	}

}
