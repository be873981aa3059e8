[
{"type":"WebView","name":"wwwebview","left":0,"top":0,"width":320,"height":480}
]
