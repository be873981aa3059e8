/*
 * Stateless helpers plus one process-level value: _errorcode keeps the last attach reply's
 * ErrorCode until _process_globals sets it back to 0.
 */
package com.ixdemex.PinovaDoc;

import anywheresoftware.b4a.BA;

/** Code module: translations, JSON replies and the result of an attach. */
public class codemodule {
public static int _errorcode = 0;
public static String  _attachjobdone(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _jsonresultmap) throws Exception{
// The reply's number is cut to an int, so 3.9 is stored as 3.
_errorcode = (int) (BA.ObjectToNumber(_jsonresultmap.Get((Object)("ErrorCode"))));
return "";
}
public static anywheresoftware.b4a.objects.collections.Map  _parsejsonobject(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// Expects the text to hold a JSON object at the top level.
_parser.Initialize(_text);
return _parser.NextObject();
}
public static String  _prijevodget(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
com.ixdemex.PinovaDoc.main._prijevod _pr = null;
final anywheresoftware.b4a.BA.IterableList group1 = main._prijevodi;
final int groupLen1 = group1.getSize();
// A linear scan of main._prijevodi: the first entry with the id wins, and an unknown id gives an
// empty string.
for (int index1 = 0;index1 < groupLen1;index1++){
_pr = (com.ixdemex.PinovaDoc.main._prijevod)(group1.Get(index1));
if (_pr.id==_id) { 
return _pr.word;
 };
 }
;
return "";
}
public static String  _process_globals() throws Exception{
_errorcode = 0;
return "";
}
}
