/*
 * Maps SearchTypeDao onto the `SearchTypeDao` table for DBFlow: column Property objects, the SQL
 * strings, and binders that copy fields into ContentValues or prepared statements and back from
 * cursors. The id column is an autoincrement primary key; the insert paths leave it out so SQLite
 * assigns it, and AutoIncrementModelSaver writes the new key back through updateAutoIncrement.
 * Each binder's parameter order must match the column order of its query string, so adding or
 * reordering a column means editing the Property list, the SQL strings and every binder together.
 */
package com.pelrino.goood.dbflow;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class SearchTypeDao_Table extends ModelAdapter<SearchTypeDao> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(SearchTypeDao.class, "id");

  public static final Property<String> enName = new Property<>(SearchTypeDao.class, "enName");

  public static final Property<String> typeId = new Property<>(SearchTypeDao.class, "typeId");

  public static final Property<String> link = new Property<>(SearchTypeDao.class, "link");

  public static final Property<String> name = new Property<>(SearchTypeDao.class, "name");

  public static final Property<String> slug = new Property<>(SearchTypeDao.class, "slug");

  public static final Property<String> taxonomy = new Property<>(SearchTypeDao.class, "taxonomy");

  public static final Property<String> type = new Property<>(SearchTypeDao.class, "type");

  /**
   * Column order here matches the column order of the compiled insert and update SQL below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,enName,typeId,link,name,slug,taxonomy,type};

  public SearchTypeDao_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchTypeDao> getModelClass() {
    return SearchTypeDao.class;
  }

  @Override
  public final SearchTypeDao newInstance() {
    return new SearchTypeDao();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "slug" and "`slug`" match; any other
    // name throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)){
      case "`id`": {
        return id;
      }
      case "`enName`": {
        return enName;
      }
      case "`typeId`": {
        return typeId;
      }
      case "`link`": {
        return link;
      }
      case "`name`": {
        // Qualified because the method parameter `name` hides the static field of the same name.
        return SearchTypeDao_Table.name;
      }
      case "`slug`": {
        return slug;
      }
      case "`taxonomy`": {
        return taxonomy;
      }
      case "`type`": {
        return type;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(SearchTypeDao model, Number id) {
    // Called after an insert with the row id from SQLite; id must be non-null, because longValue()
    // is called on it.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(SearchTypeDao model) {
    return model.id;
  }

  @Override
  public final ModelSaver<SearchTypeDao> createSingleModelSaver() {
    // Uses the autoincrement saver so inserts go through the statements without id and the new key
    // is set back on the model.
    return new AutoIncrementModelSaver<SearchTypeDao>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchTypeDao model) {
    // Omits id, so an insert built from these values lets SQLite assign the key.
    values.put("`enName`", model.enName != null ? model.enName : null);
    values.put("`typeId`", model.typeId != null ? model.typeId : null);
    values.put("`link`", model.link != null ? model.link : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`slug`", model.slug != null ? model.slug : null);
    values.put("`taxonomy`", model.taxonomy != null ? model.taxonomy : null);
    values.put("`type`", model.type != null ? model.type : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, SearchTypeDao model) {
    // Adds id before the other columns, for writes that must keep an existing key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchTypeDao model,
      int start) {
    // Positions are offset by start: with start 0 they fill the seven placeholders of the insert
    // query, enName at 1 and type at 7.
    statement.bindStringOrNull(1 + start, model.enName != null ? model.enName : null);
    statement.bindStringOrNull(2 + start, model.typeId != null ? model.typeId : null);
    statement.bindStringOrNull(3 + start, model.link != null ? model.link : null);
    statement.bindStringOrNull(4 + start, model.name != null ? model.name : null);
    statement.bindStringOrNull(5 + start, model.slug != null ? model.slug : null);
    statement.bindStringOrNull(6 + start, model.taxonomy != null ? model.taxonomy : null);
    statement.bindStringOrNull(7 + start, model.type != null ? model.type : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchTypeDao model) {
    // id takes placeholder 1 of the compiled query, so the other columns are shifted with start 1:
    // enName goes to 2 and type to 8, eight in all.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchTypeDao model) {
    // Fills the nine placeholders of the update query: 1 to 8 for the SET list, id first.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.enName != null ? model.enName : null);
    statement.bindStringOrNull(3, model.typeId != null ? model.typeId : null);
    statement.bindStringOrNull(4, model.link != null ? model.link : null);
    statement.bindStringOrNull(5, model.name != null ? model.name : null);
    statement.bindStringOrNull(6, model.slug != null ? model.slug : null);
    statement.bindStringOrNull(7, model.taxonomy != null ? model.taxonomy : null);
    statement.bindStringOrNull(8, model.type != null ? model.type : null);
    // The ninth placeholder is the WHERE `id`=? key, so a row is matched by its current id.
    statement.bindLong(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchTypeDao model) {
    // Single placeholder of the delete query, the row's id.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchTypeDao model) {
    // The OrDefault getters give the cursor's default rather than failing when a column is missing
    // or null, so partial projections still load.
    model.id = cursor.getLongOrDefault("id");
    model.enName = cursor.getStringOrDefault("enName");
    model.typeId = cursor.getStringOrDefault("typeId");
    model.link = cursor.getStringOrDefault("link");
    model.name = cursor.getStringOrDefault("name");
    model.slug = cursor.getStringOrDefault("slug");
    model.taxonomy = cursor.getStringOrDefault("taxonomy");
    model.type = cursor.getStringOrDefault("type");
  }

  @Override
  public final boolean exists(SearchTypeDao model, DatabaseWrapper wrapper) {
    // An id of 0 or below short-circuits to false without querying, so an unsaved model is never
    // looked up; otherwise a count query on the primary key decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(SearchTypeDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchTypeDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, unlike the insert query below, and pairs with bindToStatement's eight
    // parameters.
    return "INSERT INTO `SearchTypeDao`(`id`,`enName`,`typeId`,`link`,`name`,`slug`,`taxonomy`,`type`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op; every column apart from id is TEXT.
    return "CREATE TABLE IF NOT EXISTS `SearchTypeDao`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `enName` TEXT, `typeId` TEXT, `link` TEXT, `name` TEXT, `slug` TEXT, `taxonomy` TEXT, `type` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchTypeDao` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Seven placeholders without id, pairing with bindToInsertStatement at start 0.
    return "INSERT INTO `SearchTypeDao`(`enName`,`typeId`,`link`,`name`,`slug`,`taxonomy`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`SearchTypeDao`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Rewrites id too, then matches on the same id bound again at position 9.
    return "UPDATE `SearchTypeDao` SET `id`=?,`enName`=?,`typeId`=?,`link`=?,`name`=?,`slug`=?,`taxonomy`=?,`type`=? WHERE `id`=?";
  }
}
