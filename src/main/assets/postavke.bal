[
{"type":"Label","name":"lblUsername","left":32,"top":120,"width":112,"height":48,"text":"Korisnik","textColor":"#FF000000"},
{"type":"EditText","name":"edtUsername","left":144,"top":120,"width":144,"height":48,"textColor":"#FF000000"},
{"type":"Label","name":"lblPassword","left":32,"top":192,"width":112,"height":48,"text":"Lozinka","textColor":"#FF000000"},
{"type":"EditText","name":"edtPassword","left":144,"top":192,"width":144,"height":48,"textColor":"#FF000000"},
{"type":"Button","name":"btnSpremi","left":32,"top":264,"width":126,"height":48,"text":"Spremi","color":"#FF43A047","textColor":"#FFFFFFFF"},
{"type":"Button","name":"btnOtkazi","left":160,"top":264,"width":128,"height":48,"text":"Otkaži","color":"#FFC62828","textColor":"#FFFFFFFF"}
]
