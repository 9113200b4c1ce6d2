// Stand-in for the HTTP record/replay library's interceptor (okreplay.OkReplayInterceptor), which
// is not served here: no tape is ever inserted, so every call passes through to the network.
package okreplay;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OkReplayInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
