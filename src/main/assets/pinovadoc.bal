[
{"type":"ImageView","name":"imgbckgrnd","left":0,"top":0,"width":320,"height":480,"color":"#26FFFFFF"},
{"type":"ImageView","name":"imageview1","left":60,"top":252,"width":200,"height":20,"color":"#FF1565C0"},
{"type":"Button","name":"btnIzlaz","left":220,"top":10,"width":90,"height":40,"text":"Izlaz","color":"#FFC62828","textColor":"#FFFFFFFF"},
{"type":"Button","name":"btnPostavke","left":112,"top":276,"width":96,"height":34,"text":"Postavke","color":"#FF6D4C41","textColor":"#FFFFFFFF"},
{"type":"Button","name":"btnPinovaMobile","left":112,"top":432,"width":96,"height":40,"text":"pinova doc","color":"#FF1E88E5","textColor":"#FFFFFFFF"},
{"type":"Button","name":"btnPinovaMeteo","left":60,"top":168,"width":200,"height":80,"text":"START","color":"#FF43A047","textColor":"#FFFFFFFF"},
{"type":"Button","name":"btnJezici","left":112,"top":312,"width":96,"height":34,"text":"Jezici","color":"#FF8E24AA","textColor":"#FFFFFFFF"},
{"type":"Button","name":"btnFotoArhiva","left":10,"top":10,"width":110,"height":40,"text":"Foto arhiva","color":"#FFF9A825","textColor":"#FF000000"},
{"type":"Label","name":"lblDemo","left":10,"top":60,"width":120,"height":30,"text":"","textColor":"#FF000000"}
]
