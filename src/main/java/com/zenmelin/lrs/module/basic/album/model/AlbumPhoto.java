/*
 * Describes one album photo by id, URL and creation time, all set by the constructor. equals and
 * hashCode compare only id, so two photos with null ids are equal and both hash to 0.
 */
package com.zenmelin.lrs.module.basic.album.model;

public class AlbumPhoto {

    public String url;

    public long createTime;

    public String id;

    public AlbumPhoto(String id, String url, long createTime) {
        this.id = id;
        this.url = url;
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlbumPhoto albumPhoto = (AlbumPhoto) o;

        return id != null ? id.equals(albumPhoto.id) : albumPhoto.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
