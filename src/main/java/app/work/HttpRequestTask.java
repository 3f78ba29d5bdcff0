/*
 * Runs one of three jobs chosen by kind. Kind 0 calls the subclass's execute() and records the
 * outcome in an OperationTracker. Kind 1 posts a form body to the token URL and turns the JSON
 * reply into a TokenInfo for a TokenCallback. Any other kind sends a Bearer-authorized request to
 * the Graph URL plus the subclass's path and reports through onJsonResponse or onErrorResponse.
 * The state field holds whatever object the chosen kind casts to. The static cancelWork stops a
 * work item and its dependents.
 */
package app.work;

import alsario.TokenCallback;
import alsario.TokenInfo;

import app.api.ApiConverter;
import app.calendar.RemoteCalendarProvider;

import storage.WorkSpecStore;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.g1_2;

import operation.OperationTracker;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import workapi.OperationFailure;
import workapi.OperationStatus;

import workcore.WorkProcessor;
import workcore.WorkRuntime;
import workcore.WorkScheduler;
import workcore.WorkerRunner;

import workmanager.WorkLogger;

public abstract class HttpRequestTask implements Runnable {
    /**
     * Selects the branch of run(): 0 and 1 have their own cases, and every other value takes the
     * Graph request path.
     */
    public final int kind;
    /**
     * Holds the object the selected branch casts: an OperationTracker for kind 0, a TokenCallback
     * for kind 1 and a RemoteCalendarProvider otherwise; a mismatched type raises
     * ClassCastException in run().
     */
    public Object state;

    public HttpRequestTask() {
        this.kind = 0;
        this.state = new OperationTracker(8);
    }

    public HttpRequestTask(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Every item reachable from id through j() gets state 6 unless it is already 3 or 4. Then the
     * root id is removed from the processor and every registered scheduler is asked to cancel it.
     * CancelTagTask and WorkCancelTask call this between the database's c() and f() calls.
     */
    public static void cancelWork(WorkRuntime scheduler, String id) {
        WorkDatabase database = scheduler.database;
        WorkSpecStore workDao = database.n();
        g1_2 dependencyDao = database.i();
        // Walk the work and its dependents breadth-first
        LinkedList<String> queue = new LinkedList<>();
        queue.add(id);
        while (!queue.isEmpty()) {
            String current = queue.remove();
            // Items already at state 3 or 4 keep it, but the walk still continues past them to
            // their dependents.
            int state = workDao.getState(current);
            if (state != 3 && state != 4) {
                workDao.setState(6, current);
            }
            // Ids from j(current) are queued without a visited set, so an id reachable along two
            // paths is processed twice, which only rewrites state 6 again.
            queue.addAll(dependencyDao.j(current));
        }
        WorkProcessor processor = scheduler.processor;
        synchronized (processor.lock) {
            WorkLogger.getLogger().debug(WorkProcessor.LOG_TAG, "Processor cancelling " + id);
            // Only the root id reaches the processor and the schedulers; the dependents found
            // above only get their stored state changed.
            processor.cancelledIds.add(id);
            WorkerRunner runner = (WorkerRunner) processor.foregroundWorkers.remove(id);
            boolean wasForeground = runner != null;
            // The foreground map is checked first, and only an id absent there is taken from
            // enqueuedWorkers; interruptWorker receives null when the id is in neither map.
            WorkProcessor.interruptWorker(id, runner == null ? (WorkerRunner) processor.enqueuedWorkers.remove(id) : runner);
            if (wasForeground) {
                processor.stopForeground();
            }
        }
        Iterator it = scheduler.schedulers.iterator();
        while (it.hasNext()) {
            ((WorkScheduler) it.next()).cancel(id);
        }
    }

    /**
     * Reads the whole stream in 1024-char chunks with the platform default charset and parses it
     * as one JSON object. It returns null on an I/O error or on text that is not a JSON object,
     * such as an empty body. The stream is not closed here.
     */
    public static JSONObject readJson(InputStream inputStream) {
        JSONObject result = null;
        try {
            InputStreamReader reader = new InputStreamReader(inputStream);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            while (true) {
                int read = reader.read(buffer);
                if (read < 0) break;
                sb.append(buffer, 0, read);
            }
            result = new JSONObject(sb.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Work body for kind 0; anything thrown here is captured by run() rather than propagated.
     */
    public void execute() {
    }

    public String getEndpointPath() {
        return null;
    }

    public String getHttpMethod() {
        return null;
    }

    /**
     * Form body written by kind 1. A null return makes the writer throw, which leaves json null,
     * so the callback receives onCancelled.
     */
    public String getRequestBody() {
        return null;
    }

    /**
     * Called by the Graph path for non-2xx responses and for I/O, URL and protocol failures; it is
     * given no details of the error.
     */
    public void onErrorResponse() {
    }

    public void onJsonResponse(JSONObject json) {
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Run the work task and report its outcome
                OperationTracker future = (OperationTracker) state;
                try {
                    execute();
                    // Any Throwable, errors included, becomes an OperationFailure, so the tracker
                    // is given exactly one state per run.
                    future.setState(OperationStatus.SUCCESS);
                    return;
                } catch (Throwable th) {
                    future.setState(new OperationFailure(th));
                    return;
                }
            }
            case 1: {
                // Request an OAuth token and hand it to the callback
                HttpURLConnection connection = null;
                JSONObject json = null;
                try {
                    connection = (HttpURLConnection) new URL(ApiConverter.tokenUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Output must be enabled before getOutputStream can be used; that call opens
                    // the connection, so connect() afterwards changes nothing.
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                    writer.write(getRequestBody());
                    writer.flush();
                    writer.close();
                    out.close();
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    // Only exactly 200 counts as success here, unlike the whole 2xx range accepted
                    // by the Graph path.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        String contentDisposition = connection.getHeaderField("Content-Disposition");
                        String fileName = "";
                        if (contentDisposition != null && contentDisposition.indexOf("=") != -1) {
                            String quotedName = contentDisposition.split("=")[1];
                            fileName = quotedName.substring(1, quotedName.length() - 1);
                        }
                        json = readJson(connection.getInputStream());
                    } else {
                        // The error body is read and dropped; json stays null, so a present
                        // callback gets onCancelled.
                        InputStream errorStream = connection.getErrorStream();
                        InputStreamReader reader = new InputStreamReader(errorStream);
                        StringBuilder errorJson = new StringBuilder();
                        char[] buffer = new char[1024];
                        while (true) {
                            int read = reader.read(buffer);
                            if (read < 0) break;
                            errorJson.append(buffer, 0, read);
                        }
                    }
                } catch (MalformedURLException | ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    connection.disconnect();
                }
                TokenCallback callback = (TokenCallback) state;
                if (callback != null) {
                    if (json != null) {
                        long now = Calendar.getInstance().getTimeInMillis();
                        TokenInfo tokenInfo = new TokenInfo();
                        // Each key is read on its own, so a missing key sets only that field to
                        // null or 0. For a reply holding only access_token a and expires_in 3600,
                        // tokenType, scope, refreshToken and userId are null and expiresIn is
                        // 3600. issuedAt stays 0 until the end, then becomes the time taken just
                        // after the response.
                        tokenInfo.issuedAt = 0;
                        try {
                            tokenInfo.tokenType = json.getString("token_type");
                        } catch (JSONException e) {
                            tokenInfo.tokenType = null;
                        }
                        try {
                            tokenInfo.scope = json.getString("scope");
                        } catch (JSONException e) {
                            tokenInfo.scope = null;
                        }
                        try {
                            tokenInfo.expiresIn = json.getInt("expires_in");
                        } catch (JSONException e) {
                            tokenInfo.expiresIn = 0;
                        }
                        try {
                            tokenInfo.accessToken = json.getString("access_token");
                        } catch (JSONException e) {
                            tokenInfo.accessToken = null;
                        }
                        try {
                            tokenInfo.refreshToken = json.getString("refresh_token");
                        } catch (JSONException e) {
                            tokenInfo.refreshToken = null;
                        }
                        try {
                            tokenInfo.userId = json.getString("user_id");
                        } catch (JSONException e) {
                            tokenInfo.userId = null;
                        }
                        tokenInfo.issuedAt = now;
                        callback.onTokenReceived(tokenInfo);
                        return;
                    }
                    callback.onCancelled();
                    return;
                }
                return;
            }
            default: {
                // Call the Graph API with the stored access token
                String graphBase = ApiConverter.graphUrl + getEndpointPath();
                HttpURLConnection connection = null;
                InputStream errorStream = null;
                try {
                    connection = (HttpURLConnection) new URL(graphBase).openConnection();
                    connection.setRequestMethod(getHttpMethod());
                    String accessToken = (String) ((RemoteCalendarProvider) state).calendarApi.accessToken;
                    connection.setRequestProperty("Authorization", "Bearer " + accessToken);
                    // Runs after the Authorization header is set and before connect(), so
                    // overrides can add headers or enable output and write a body.
                    configureConnection(connection);
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    // Any status from 200 to 299 counts as success; for example, a 204 with an
                    // empty body makes readJson return null, and that null is passed on to
                    // onJsonResponse.
                    if (200 <= responseCode && responseCode < 300) {
                        String contentDisposition = connection.getHeaderField("Content-Disposition");
                        String fileName = "";
                        if (contentDisposition != null && contentDisposition.indexOf("=") != -1) {
                            String quotedName = contentDisposition.split("=")[1];
                            fileName = quotedName.substring(1, quotedName.length() - 1);
                        }
                        JSONObject json = readJson(connection.getInputStream());
                        onJsonResponse(json);
                    } else {
                        try {
                            errorStream = connection.getErrorStream();
                            // A response without a body has no error stream.
                            InputStreamReader reader = errorStream == null ? null : new InputStreamReader(errorStream);
                            StringBuilder errorBuilder = new StringBuilder();
                            char[] buffer = new char[1024];
                            while (reader != null) {
                                int read = reader.read(buffer);
                                if (read < 0) break;
                                errorBuilder.append(buffer, 0, read);
                            }
                            // Called once the error body was read, or when reading it fails below;
                            // the body itself is not passed on.
                            onErrorResponse();
                        } catch (IOException e) {
                            // A read failure still produces exactly one onErrorResponse call, so
                            // the hook fires once whether or not the body could be read.
                            System.err.println(e);
                            onErrorResponse();
                        } finally {
                            try {
                                if (errorStream != null) errorStream.close();
                            } catch (IOException e2) {}
                        }
                    }
                } catch (MalformedURLException | ProtocolException e) {
                    e.printStackTrace();
                    onErrorResponse();
                } catch (IOException e) {
                    // A network failure or time-out is reported like an error response.
                    e.printStackTrace();
                    onErrorResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    connection.disconnect();
                }
                return;
            }
        }
    }

    /**
     * Hook for the Graph path only; kinds 0 and 1 never call it.
     */
    public void configureConnection(HttpURLConnection connection) {
    }
}
