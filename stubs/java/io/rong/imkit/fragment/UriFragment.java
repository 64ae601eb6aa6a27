// Stand-in for RongCloud's UriFragment: a kit fragment told what to show by a rong:// uri (else its activity's data uri).
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

public class UriFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        if (uri == null && getActivity() != null) return getActivity().getIntent().getData();
        return uri;
    }
}
