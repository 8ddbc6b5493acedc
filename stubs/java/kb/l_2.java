package kb;

import okhttp3.CookieJar;

/** Adapter: kb.l_2 is okhttp3.CookieJar under its minified name. */
public interface l_2 extends CookieJar {
}
