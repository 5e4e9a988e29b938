/*
 * Supplies the fragment_utm2_ll layout as this fragment's view; the false flag leaves attaching it
 * to the container to the framework.
 */
package br.com.ixroria.latlongconverter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Utm2LLActivityFragment extends Fragment {

    /**
     * A public no-argument constructor lets the framework re-create the fragment.
     */
    public Utm2LLActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_utm2_ll, container, false);
        return rootView;
    }
}
