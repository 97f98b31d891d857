/*
 * Room DAO over the tici table. It lists all scripts, inserts one, and deletes or updates one by
 * uuid.
 */
package com.rallalio.tici.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rallalio.tici.bean.HomeBean;

import java.util.List;

@Dao
public interface TiCiDao {

    /**
     * Newest first: uuid grows with every insert.
     */
    @Query("SELECT * FROM tici ORDER BY uuid DESC")
    List<HomeBean> getTiCiList();

    @Insert
    void insertTiCi(HomeBean homeBean);

    /**
     * An unknown uuid deletes nothing and raises no error.
     */
    @Query("DELETE FROM tici WHERE uuid = :uuid")
    void deleteTiCi(long uuid);

    /**
     * time keeps its stored value. An unknown uuid changes no row.
     */
    @Query("UPDATE tici SET title = :title, content = :content WHERE uuid = :uuid")
    void updateTiCiById(long uuid, String title, String content);
}
