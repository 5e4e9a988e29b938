/*
 * Supplies the fragment_ll2_utm layout as this fragment's view; the false flag leaves attaching
 * the view to the container to the framework.
 */
package br.com.ixroria.latlongconverter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LL2UtmActivityFragment extends Fragment {

    /**
     * A public no-argument constructor lets the framework re-create the fragment.
     */
    public LL2UtmActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ll2_utm, container, false);
        return rootView;
    }
}
