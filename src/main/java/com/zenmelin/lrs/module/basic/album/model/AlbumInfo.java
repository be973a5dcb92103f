/*
 * Holds an album's name, id, cover photo and photo list as public fields. Equality and hashing use
 * only id, so albums with equal ids match whatever their contents.
 */
package com.zenmelin.lrs.module.basic.album.model;

import java.util.List;

public class AlbumInfo {

    public String name;

    public String id;

    public AlbumPhoto cover;

    public List<AlbumPhoto> photos;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlbumInfo albumInfo = (AlbumInfo) o;

        return id != null ? id.equals(albumInfo.id) : albumInfo.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
