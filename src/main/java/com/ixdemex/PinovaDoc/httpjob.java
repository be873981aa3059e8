/*
 * Holds one request and its outcome. A caller initializes it with a name and a target, then builds
 * a GET with _download2 or a POST with _poststring; both hand the job to httputils2service. When
 * JobDone reaches the target, _success, _response or _errormessage have been filled.
 */
package com.ixdemex.PinovaDoc;

import anywheresoftware.b4a.BA;

/** Class module: one HTTP request, sent by httputils2service and handed to its target as JobDone. */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public String _response = "";
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download2(String _link,String[] _parameters) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
String _url = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_url = _link+"?";
// Parameters come as name, value pairs and need an even count. For example, {"a","1","b","2"} on a
// link gives link?a=1&b=2, and no parameters leaves a bare ? at the end.
for (int _i = 0;_i < _parameters.length;_i = _i + 2) {
if (_i>0) { 
_url = _url+"&";
 };
_url = _url+_su.EncodeUrl(_parameters[_i],"UTF8")+"="+_su.EncodeUrl(_parameters[_i+1],"UTF8");
 }
;
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet(_url);
httputils2service._submitjob(ba,this);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializePost2(_link,_text.getBytes("UTF8"));
httputils2service._submitjob(ba,this);
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
// Only the response text is cleared; the success flag and error message stay as they were.
_response = "";
return "";
}
}
