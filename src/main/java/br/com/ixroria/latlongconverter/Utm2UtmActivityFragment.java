/*
 * Fragment that only inflates fragment_utm2_utm without attaching it to the container, leaving
 * that to the caller, and holds no state or logic.
 */
package br.com.ixroria.latlongconverter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Utm2UtmActivityFragment extends Fragment {

    public Utm2UtmActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_utm2_utm, container, false);

        return rootView;
    }
}
