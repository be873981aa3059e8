/*
 * _submitjob defers each job to the main handler, runs the request on a new thread, and then
 * delivers JobDone to the job's target. The target therefore always sees the job after its request
 * has ended.
 */
package com.ixdemex.PinovaDoc;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Code module: sends each http job off the main thread and hands it to its target as JobDone. */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
/** Sends the job once its caller has set up the request (as a delayed call would). */
public static String  _submitjob(final anywheresoftware.b4a.BA _ba,final httpjob _job) throws Exception{
// Posting first lets the caller's current main-thread code finish before the request thread
// starts.
BA.handler.post(new Runnable() {
public void run() {
new Thread(new Runnable() {
public void run() {
_execute(_job);
// Called once _execute returns, whether the request succeeded or not.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba,_job._target,"JobDone",(Object)(_job));
}
}).start();
}
});
return "";
}
static void _execute(httpjob _job) {
HttpURLConnection _c = null;
try {
_c = (HttpURLConnection) new URL(_job._req.url).openConnection();
_c.setConnectTimeout(30000);
_c.setReadTimeout(30000);
_c.setRequestMethod(_job._req.method);
if (_job._req.data != null) {
_c.setDoOutput(true);
if (_job._req.contentType != null) _c.setRequestProperty("Content-Type",_job._req.contentType);
_c.getOutputStream().write(_job._req.data);
}
// Any 2xx code is a success, since 204 / 100 is 2; for other codes the server's status message
// becomes the error.
if (_c.getResponseCode() / 100 == 2) {
_job._response = new String(_c.getInputStream().readAllBytes(),StandardCharsets.UTF_8);
_job._success = true;
} else {
_job._errormessage = _c.getResponseMessage();
}
} catch (ConnectException e) {
// A refused connection is reported with the host name only; any other I/O failure gives the
// exception's text.
_job._errormessage = "Connection to http://"+_c.getURL().getHost()+" refused";
} catch (IOException e) {
_job._errormessage = e.toString();
} finally {
// Always runs, so the connection is released on success and on every caught failure.
if (_c != null) _c.disconnect();
}
}
}
