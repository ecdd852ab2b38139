package unnamed;

public interface AdResponseListener {
    /**
     * Each response arrives together with the request that produced it.
     */
    void onResponse(AdRequest2 request, AdResponse response);
}
