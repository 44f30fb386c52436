/*
 * Room DAO for Book rows: insert and update by id, a list ordered by ascending id, and deletes of
 * one id or every row.
 */
package com.zennerio.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zennerio.model.db.Book

@Dao
interface BookDao {

    @Insert
    fun insert(book: Book)

    @Update
    fun update(book: Book)

    @Query("select * from Book order by id asc")
    fun getBookList(): List<Book>

    @Query("delete from Book where id=:id")
    fun deleteById(id: Int)

    @Query("delete from Book")
    fun deleteAll()
}
