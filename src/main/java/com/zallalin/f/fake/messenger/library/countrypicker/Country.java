package com.zallalin.f.fake.messenger.library.countrypicker;

/**
 * One country of the picker: its ISO code, the name listed, the name shown and sent once chosen,
 * and its flag drawable (-1 until looked up).
 */
public class Country {
    public String code;
    public String name;
    public String nameSelected;
    public int flag = -1;

    public Country() {
    }

    public Country(String code, String name, String nameSelected, int flag) {
        this.code = code;
        this.name = name;
        this.nameSelected = nameSelected;
        this.flag = flag;
    }
}
