/*
 * Supplies the fragment_la_lo2_la_lo layout as this fragment's view; the false flag leaves
 * attaching it to the container to the framework.
 */
package br.com.ixroria.latlongconverter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LaLo2LaLoActivityFragment extends Fragment {

    /**
     * A public no-argument constructor lets the framework re-create the fragment.
     */
    public LaLo2LaLoActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_la_lo2_la_lo, container, false);
        return rootView;
    }
}
