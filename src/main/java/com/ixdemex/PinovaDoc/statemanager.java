/*
 * Two separate stores in the internal folder. One is settings.json, a map that is loaded on first
 * use and rewritten whole by _savesettings. The other is a <name>.state file per activity, holding
 * the texts of its EditTexts and the time they were saved. _process_globals leaves _settings
 * uninitialized, which makes the first get, set or save load the file.
 */
package com.ixdemex.PinovaDoc;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Code module: settings kept in a file of the app's internal folder, and the saved state of an activity's fields. */
public class statemanager {
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static String _settingsfilename = "";
public static String  _process_globals() throws Exception{
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "settings.json";
return "";
}
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
// Starts from an empty map, which is what stays when the file does not exist.
_settings.Initialize();
if (Common.File.Exists(Common.File.getDirInternal(),_settingsfilename)) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(Common.File.ReadString(Common.File.getDirInternal(),_settingsfilename));
// An existing file replaces the map wholesale with its parsed content.
_settings = _parser.NextObject();
 };
return "";
}
public static String  _getsetting2(anywheresoftware.b4a.BA _ba,String _key,String _defaultvalue) throws Exception{
if (_settings.IsInitialized()==Common.False) { 
_loadsettings(_ba);
 };
// A missing key gives the default; a stored value that is not a string is converted by
// ObjectToString.
return BA.ObjectToString(_settings.GetDefault((Object)(_key),(Object)(_defaultvalue)));
}
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
if (_settings.IsInitialized()==Common.False) { 
_loadsettings(_ba);
 };
// Changes only the map in memory; nothing reaches the file until _savesettings.
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _j = null;
if (_settings.IsInitialized()==Common.False) { 
_loadsettings(_ba);
 };
_j = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_j.Initialize(_settings);
// Overwrites the whole file with the current map.
Common.File.WriteString(Common.File.getDirInternal(),_settingsfilename,_j.ToString());
return "";
}
public static String  _savestate(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _activityname) throws Exception{
anywheresoftware.b4a.objects.collections.Map _state = null;
anywheresoftware.b4a.objects.collections.List _texts = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _j = null;
_texts = new anywheresoftware.b4a.objects.collections.List();
_texts.Initialize();
final anywheresoftware.b4a.BA.IterableList group1 = _activity.GetAllViewsRecursive();
final int groupLen1 = group1.getSize();
// Texts are kept in the order GetAllViewsRecursive visits the views, without names, so restoring
// relies on the same layout giving the same order.
for (int index1 = 0;index1 < groupLen1;index1++){
if (group1.Get(index1) instanceof android.widget.EditText) { 
_texts.Add((Object)(((anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), group1.Get(index1))).getText()));
 };
 }
;
_state = new anywheresoftware.b4a.objects.collections.Map();
_state.Initialize();
_state.Put((Object)("time"),(Object)(System.currentTimeMillis()));
_state.Put((Object)("texts"),(Object)(_texts.getObject()));
_j = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_j.Initialize(_state);
Common.File.WriteString(Common.File.getDirInternal(),_activityname+".state",_j.ToString());
return "";
}
@SuppressWarnings("unchecked")
public static boolean  _restorestate(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _activityname,int _validperiodinminutes) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _state = null;
anywheresoftware.b4a.objects.collections.List _texts = null;
int _i = 0;
if (Common.File.Exists(Common.File.getDirInternal(),_activityname+".state")==Common.False) { 
return Common.False;
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(Common.File.ReadString(Common.File.getDirInternal(),_activityname+".state"));
_state = _parser.NextObject();
// A period of 0 or less never expires. Otherwise, state saved at t with a period of 10 is valid
// until t + 600000 ms. The L keeps the product a long, so large periods do not overflow an int.
if (_validperiodinminutes>0 && BA.ObjectToNumber(_state.Get((Object)("time")))+_validperiodinminutes*60000L<System.currentTimeMillis()) { 
return Common.False;
 };
_texts = new anywheresoftware.b4a.objects.collections.List();
_texts.setObject((java.util.List<Object>)(_state.Get((Object)("texts"))));
final anywheresoftware.b4a.BA.IterableList group1 = _activity.GetAllViewsRecursive();
final int groupLen1 = group1.getSize();
for (int index1 = 0;index1 < groupLen1;index1++){
// Fills EditTexts in order until the saved texts run out; extra texts are ignored, and extra
// fields keep their current text.
if (group1.Get(index1) instanceof android.widget.EditText && _i<_texts.getSize()) { 
((android.widget.EditText) group1.Get(index1)).setText(BA.ObjectToCharSequence(_texts.Get(_i)));
_i = _i+1;
 };
 }
;
return Common.True;
}
public static String  _resetstate(anywheresoftware.b4a.BA _ba,String _activityname) throws Exception{
// Removing the file makes the next _restorestate for this name return false.
Common.File.Delete(Common.File.getDirInternal(),_activityname+".state");
return "";
}
}
