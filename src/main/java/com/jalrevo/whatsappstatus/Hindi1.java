/*
 * Lists the statuses of the category held in AppState.categoryId. onCreate loads them from
 * StatusDatabase into the public static statuses list, which ListItem_Hindi and FragmentPagerList
 * later read by index, so this screen must be created before them. Tapping a row stores its index
 * in AppState.statusPosition and opens ListItem_Hindi. Back returns to ListActivity.
 */
package com.jalrevo.whatsappstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Hindi1 extends Activity
{
    /**
     * Replaced on every onCreate, so readers always see the most recently opened category.
     */
    public static ArrayList<Status> statuses = new ArrayList<>();
    ListView listView;
    StatusDatabase statusLoader;
    /**
     * Holds one map per status under the key "status", in the same order as statuses.
     */
    List<HashMap<String, String>> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_main);

        listView = findViewById(R.id.lv_status);

        statusLoader = new StatusDatabase(this);
        statuses = statusLoader.getStatuses(AppState.categoryId);

        fillAdapter();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    		@Override
    		public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
    			try
    	        {
    				Intent i=new Intent(getApplicationContext(),ListItem_Hindi.class);
    				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    				// ListItem_Hindi reads this global field, not the "position" extra sent
    				// alongside it.
    				AppState.statusPosition=position;
    	            i.putExtra("position", position);      
    				startActivity(i);
    			}
    	        catch(Exception e){
    	            	System.out.println("error"+e.getMessage().toString());
    	            }
    		}
    	});
    }

    private void fillAdapter()
    {
        // Clearing first keeps a repeated call from duplicating rows.
        listData.clear();
        for (int i = 0; i < statuses.size(); i++)
        {
            HashMap<String, String> listDataMap = new HashMap();
            listDataMap.put("status", statuses.get(i).getText());
            listData.add(listDataMap);
        }
        // Binds the map key "status" to the TextView tv_liststatus in each mylist row.
        String[] from = {"status"};
        int[] to = {R.id.tv_liststatus};

        StatusAdapter adapter = new StatusAdapter(getBaseContext(), listData, R.layout.mylist, from, to);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed()
    {
        Intent i=new Intent(getApplicationContext(),ListActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish runs before the new screen starts, so this screen leaves the back stack.
        finish();
    	startActivity(i);
    }


    /**
     * SimpleAdapter whose rows take their text straight from the static statuses list.
     */
    public class StatusAdapter extends SimpleAdapter
    {

        public StatusAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to)
        {
            super(context, data, resource, from, to);

        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = super.getView(position, convertView, parent);
            TextView textView = view.findViewById(R.id.tv_liststatus);
            // Overwrites the text SimpleAdapter bound from listData. It shows the same value
            // because listData was built from statuses in the same order.
            textView.setText(statuses.get(position).getText());
            return view;
        }

    }

}
