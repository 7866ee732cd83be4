/*
 * Drives ThreadedRetrofitCallback, its Parent and RetryingCallback, and OkHttpThreadedCallback
 * against a MockWebServer. Each test queues responses, enqueues one call, blocks with awaitMain
 * until a main-thread callback has written to heard, then checks heard with the server's request
 * count. The async hooks parse or wrap the body off the main thread; the threaded hooks receive
 * the result and record whether they ran on the main looper and whether the Retry-After delay had
 * passed. A 202 with Retry-After is expected to make the callback send the request again rather
 * than deliver the 202.
 */
package cynelia.com.occasio.api.retrofit

import android.os.Looper
import android.os.SystemClock
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import cynelia.com.occasio.awaitMain
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONException
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

/** ThreadedRetrofitCallback and its Parent and RetryingCallback, and OkHttpThreadedCallback. */
@RunWith(RobolectricTestRunner::class)
class ThreadedCallbackTest {
    interface Api { @GET("x") fun get(): Call<ResponseBody> }

    private val server = MockWebServer()
    /**
     * Built on first use, from the server's root URL.
     */
    private val api by lazy { Retrofit.Builder().baseUrl(server.url("/")).build().create(Api::class.java) }
    /**
     * Written only by main-thread callbacks and read by awaitMain and the assertions.
     */
    private val heard = mutableListOf<String>()
    /**
     * Construction time, against which delivered measures how long the Retry-After wait took.
     */
    private val start = SystemClock.uptimeMillis()

    @After
    fun stop() = server.shutdown()

    /**
     * Throws JSONException on a body that is not JSON; the retrying test depends on that to turn a
     * 200 into a failure.
     */
    private fun answer(body: ResponseBody) = JSONObject(body.string()).getString("a")

    /**
     * Queues each body as a 200 response, served in the given order.
     */
    private fun reply(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    /** The answer, whether it came on the main thread, and whether Retry-After's seconds passed first. */
    private fun delivered(answer: String, seconds: Int) =
            "$answer ${Looper.myLooper() == Looper.getMainLooper()} ${SystemClock.uptimeMillis() - start >= seconds * 1000}"

    @Test
    fun retrofitCallbackResendsAfterRetryAfterThenDeliversOnTheMainThread() {
        // First answer: 202 asking for a retry after 2 seconds; the 200 queued next is what should
        // be delivered.
        server.enqueue(MockResponse().setResponseCode(202).setHeader("Retry-After", "2"))
        reply("""{"a": "done"}""")
        api.get().enqueue(object : ThreadedRetrofitCallback<ResponseBody, String, ErrorResponse>() {
            override fun onAsyncResponseSuccessful(body: ResponseBody) = answer(body)
            override fun onAsyncResponseUnsuccessful(code: Int, body: ResponseBody) = ErrorResponse(code, body)
            override fun onThreadedFailure(call: Call<ResponseBody>, t: Throwable) {}
            override fun onThreadedResponseUnsuccessful(error: ErrorResponse) {}
            override fun onThreadedResponseSuccessful(answer: String) { heard += delivered(answer, 2) }
        })
        awaitMain { heard.isNotEmpty() }
        // "done true true" means the answer arrived on the main thread at least 2000 ms after
        // start, and 2 requests show the 202 was resent once.
        assertEquals("[done true true] 2", "$heard ${server.requestCount}")
    }

    @Test
    fun parentTellsEachChildOfAnOutcomeOnce() {
        // The Parent does the async conversion once per outcome and hands the result to its
        // children.
        val parent = object : ThreadedRetrofitCallback.Parent<ResponseBody, String, ErrorResponse>() {
            override fun onAsyncResponseSuccessful(body: ResponseBody) = answer(body)
            override fun onAsyncResponseUnsuccessful(code: Int, body: ResponseBody) = ErrorResponse(code, body)
        }
        fun add(name: String) = parent.add(object : ThreadedRetrofitCallback.Parent.Child<ResponseBody, String, ErrorResponse>() {
            override fun onThreadedFailure(call: Call<ResponseBody>, t: Throwable) {}
            override fun onThreadedResponseSuccessful(answer: String) { heard += "$name $answer" }
            override fun onThreadedResponseUnsuccessful(error: ErrorResponse) { heard += "$name ${error.errorCode}" }
        })
        // The first call gets the 404 and the second the 200.
        server.enqueue(MockResponse().setResponseCode(404))
        reply("""{"a": "ok"}""")
        add("a")
        add("b")
        api.get().enqueue(parent)
        // Both a and b hear the 404, each exactly once.
        awaitMain { heard.size == 2 }
        add("c")
        api.get().enqueue(parent)
        awaitMain { heard.size == 3 }
        // a and b are absent from the second outcome, so a child is told only of the outcome that
        // followed its add; c, added later, hears only "ok".
        assertEquals(listOf("a 404", "b 404", "c ok"), heard)
    }

    @Test
    fun retryingCallbackRetriesFailuresThenReports() {
        // Each 200 body fails parsing, so every attempt ends as a failure.
        reply("not json", "not json", "not json")
        // Two retries: 1 first request plus 2 retries gives the 3 requests checked below, after
        // which the JSONException reaches onThreadedFailureAfterRetries.
        api.get().enqueue(object : ThreadedRetrofitCallback.RetryingCallback<ResponseBody, String, ErrorResponse>(2) {
            override fun onAsyncResponseSuccessful(body: ResponseBody) = answer(body)
            override fun onAsyncResponseUnsuccessful(code: Int, body: ResponseBody) = ErrorResponse(code, body)
            override fun onThreadedResponseSuccessful(answer: String) {}
            override fun onThreadedResponseUnsuccessful(error: ErrorResponse) {}
            override fun onThreadedFailureAfterRetries(call: Call<ResponseBody>, throwable: Throwable) { heard += "${throwable is JSONException}" }
        })
        awaitMain { heard.isNotEmpty() }
        assertEquals("[true] 3", "$heard ${server.requestCount}")
    }

    @Test
    fun okHttpCallbackResendsAfterRetryAfterThenDeliversOnTheMainThread() {
        // A 1-second Retry-After, followed by a 409 that onAsyncResponse formats like any other
        // code rather than treating as a failure.
        server.enqueue(MockResponse().setResponseCode(202).setHeader("Retry-After", "1"))
        server.enqueue(MockResponse().setResponseCode(409).setBody("taken"))
        // The call goes through FirebasePerfOkHttpClient.enqueue, so the callback is exercised
        // behind that wrapper.
        FirebasePerfOkHttpClient.enqueue(OkHttpClient().newCall(Request.Builder().url(server.url("/")).build()), object : OkHttpThreadedCallback<String>() {
            override fun onAsyncResponse(call: okhttp3.Call, response: Response) = "${response.code} ${response.body!!.string()}"
            override fun onThreadedFailure(call: okhttp3.Call, exception: IOException) {}
            override fun onThreadedResponse(answer: String) { heard += delivered(answer, 1) }
        })
        awaitMain { heard.isNotEmpty() }
        // The 409 body is delivered on the main thread after at least 1000 ms, and 2 requests show
        // the 202 was resent.
        assertEquals("[409 taken true true] 2", "$heard ${server.requestCount}")
    }
}
