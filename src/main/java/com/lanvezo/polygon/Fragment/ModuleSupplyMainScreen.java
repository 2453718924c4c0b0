/*
 * Lists the locations returned by SQLAdapter.getModule_Tb_MLocation in a RecyclerView, and tapping
 * a name opens ModuleSupplyScanningProcess. Data is read once in onCreate. onCreateView records
 * this screen in Application_class and builds a fresh LocationAdapter over the same list. Before
 * switching screens, the tap handler stores the chosen location's name and id in
 * Application_class.loc and loc_id. Each new row holder points MainActivity's back image at
 * FunctionSelectionDashBoard.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.TBMLOCATION;
import com.lanvezo.polygon.R;

import java.util.ArrayList;

public class ModuleSupplyMainScreen extends Fragment {


    FragmentTransaction ft;
    Fragment fragment;
    FragmentManager fm;
    private RecyclerView mLocationRecyclerView;
    private LocationAdapter mAdapter;
    private final String TAG = "ModuleSupplyFragement";
    private String[] moduleSupplyNames = {};
    private ArrayList<String> mLocationNames;
    private ArrayList<TBMLOCATION> mLocationList;
    /**
     * This is a factory with no arguments bundle, so the fragment takes all its input from the
     * database and shared static state.
     */
    public static ModuleSupplyMainScreen newInstance() {
        return new ModuleSupplyMainScreen();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mLocationList = new ArrayList<>();
        // Loaded in onCreate, so the list is read once per fragment instance, not each time the
        // view is rebuilt. This replaces the empty list built just before. mLocationNames keeps the
        // location names in the same order.
        mLocationList = new SQLAdapter(getActivity()).getModule_Tb_MLocation(getActivity());
        mLocationNames = new ArrayList<>();
        for (int i=0;i<mLocationList.size();i++){
            mLocationNames.add( mLocationList.get(i).getLOCATION_NAME());
        }
        // getActivity() is already set when onCreate runs, so the load can come before the call to
        // super.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.module_supply_mainscreen, container, false);
        // overlay_frag_name is cleared, so a later read sees that this screen, not the hamburger menu,
        // was opened last.
        Application_class.frag_name="modulesupplymainscreen";
        Application_class.function_frag_name="modulesupplymainscreen";
        Application_class.overlay_frag_name="";
        // The counter rises each time this view is built. For example, opening the screen,
        // leaving, and coming back adds 2.
        Application_class.count=Application_class.count+1;
        MainActivity.nav_textview.setText("Supply");
        mLocationRecyclerView = (RecyclerView) v.findViewById(R.id.more_event_recycler_view);
        // A RecyclerView lays out no rows without a layout manager, so it is set before updateUI
        // attaches the adapter.
        mLocationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateUI();
        return v;
    }

    /**
     * Each call wraps the list loaded in onCreate in a new adapter. The adapter keeps that same
     * list reference, so both read the same rows.
     */
    private void updateUI() {
        mAdapter = new LocationAdapter(mLocationList);
        mLocationRecyclerView.setAdapter(mAdapter);
    }

    private class LocationHolder extends RecyclerView.ViewHolder {
        public TextView mNameTextView;
        public TextView mBirthDeathTextView;
        private TBMLOCATION mLocation;

        public LocationHolder(final View itemView) {
            super(itemView);

            mNameTextView = (TextView) itemView.findViewById(R.id.textview_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // This runs once for every holder created, and each sets the same action, so the last
            // one wins harmlessly. When the query returns no rows, no holder is made and the back
            // image keeps whatever action the previous screen gave it.
            MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   try {
                       fragment = new FunctionSelectionDashBoard();
                       fm = getFragmentManager();
                       ft = fm.beginTransaction();
                       ft.replace(R.id.frame_container, fragment);
                       ft.commit();
                   }catch (Exception e){

                   }
                }
            });
        }

        /**
         * The location is kept on the holder and its name shown. The click action is attached
         * separately in onBindViewHolder.
         */
        public void bindData(TBMLOCATION location) {
            mLocation = location;
            mNameTextView.setText(mLocation.getLOCATION_NAME());
        }

    }

    private class LocationAdapter extends RecyclerView.Adapter<LocationHolder> {

        private ArrayList<TBMLOCATION> mLocations;

        public LocationAdapter(ArrayList<TBMLOCATION> locations) {
            mLocations = locations;
        }


        @Override
        public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The row is inflated with the parent for layout params but not attached, because the
            // RecyclerView adds it itself.
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.module_list_supply, parent, false);
            return new LocationHolder(view);
        }

        @Override
        public void onBindViewHolder(LocationHolder holder, final int position) {
            holder.bindData(mLocations.get(position));
            // The listener sits on the name text, not the whole row. The final position is
            // captured at bind time, which stays valid because the list is never changed after
            // onCreate.
            holder.mNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Name and id are written to shared static state before the transaction, so
                    // they are in place when the scanning screen is created.
                    Application_class.loc=mLocations.get(position).getLOCATION_NAME();
                    Application_class.loc_id=mLocations.get(position).getLOCATION_ID();
                    fragment = new ModuleSupplyScanningProcess();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }
            });

        }

        @Override
        public int getItemCount() {
            // With an empty query result this returns 0 and the list shows no rows.
            return mLocations.size();
        }
    }

}
