package anywheresoftware.b4h.okhttp;

/** Stand-in for the B4A HTTP library: only its request, which the app's http jobs fill and send. */
public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        public String url, method, contentType;
        public byte[] data;

        public void InitializeGet(String url) {
            this.url = url;
            this.method = "GET";
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            this.method = "POST";
            this.data = data;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
