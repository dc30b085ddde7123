/*
 * Request subclass that carries an optional body and header map. When zzz gets a response string,
 * it hands it first to the zzbzq passed as responseFuture and then to the superclass's zzz. zzo
 * routes its result through the same path.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaks;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzalp;
import com.google.android.gms.internal.ads.zzamo;
import com.google.android.gms.internal.ads.zzbzq;

import java.util.Collections;
import java.util.Map;

public final class CachedStringRequest extends zzamo {
    public final zzbzq listener;
    public final Map headers;
    public final byte[] body;


    public final void zzz(String str) {
        listener.zzg(str);
        super.zzz(str);
    }

    public CachedStringRequest(int method, String url, zzalp listener, zzalo errorListener, byte[] body, Map headers, zzbzq responseFuture) {
        super(method, url, listener, errorListener);


        this.body = body;
        this.headers = headers;
        // The field named listener holds responseFuture; the zzalp listener goes only to the
        // superclass constructor.
        this.listener = responseFuture;
    }


    public final Map zzl() throws zzaks {
        Map headers = this.headers;
        // A null header map is returned as an empty map, so callers of zzl never get null.
        return headers == null ? Collections.emptyMap() : headers;
    }

    public final void zzo(Object object) {
        // The cast throws ClassCastException if the delivered object is not a String.
        this.zzz((String)object);
    }

    public final byte[] zzx() throws zzaks {
        byte[] body = this.body;
        return body == null ? null : body;
    }
}
