// Stand-in for the runtime's SQL, over sqlite-jdbc.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQL {
    private Connection connection;

    public void InitializeSQLite(String dir, String fileName, boolean createIfNeeded) throws SQLException {
        connection = DriverManager.getConnection("jdbc:sqlite:" + new java.io.File(dir, fileName));
    }

    private PreparedStatement prepare(String query, List args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(query);
        for (int i = 0; args != null && i < args.getSize(); i++) {
            statement.setObject(i + 1, args.Get(i));
        }
        return statement;
    }

    public ResultSetWrapper ExecQuery(String query) throws SQLException {
        return ExecQuery2(query, null);
    }

    public ResultSetWrapper ExecQuery2(String query, List args) throws SQLException {
        PreparedStatement statement = prepare(query, args);
        statement.closeOnCompletion();
        ResultSetWrapper cursor = new ResultSetWrapper();
        cursor.setObject(statement.executeQuery());
        return cursor;
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String query) throws SQLException {
        ResultSetWrapper cursor = ExecQuery(query);
        String result = cursor.NextRow() ? cursor.GetString2(0) : null;
        cursor.Close();
        return result;
    }

    public void ExecNonQuery(String statement) throws SQLException {
        ExecNonQuery2(statement, null);
    }

    public void ExecNonQuery2(String statement, List args) throws SQLException {
        try (PreparedStatement prepared = prepare(statement, args)) {
            prepared.executeUpdate();
        }
    }

    /** Column indexes count from 0; the cursor closes itself after its last row. */
    public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {
        public boolean NextRow() throws SQLException {
            boolean hasRow = getObject().next();
            if (!hasRow) {
                Close();
            }
            return hasRow;
        }

        public int GetInt(String column) throws SQLException {
            return getObject().getInt(column);
        }

        public int GetInt2(int index) throws SQLException {
            return getObject().getInt(index + 1);
        }

        public String GetString(String column) throws SQLException {
            return getObject().getString(column);
        }

        public String GetString2(int index) throws SQLException {
            return getObject().getString(index + 1);
        }

        public int getColumnCount() throws SQLException {
            return getObject().getMetaData().getColumnCount();
        }

        public String GetColumnName(int index) throws SQLException {
            return getObject().getMetaData().getColumnName(index + 1);
        }

        public void Close() throws SQLException {
            getObject().close();
        }
    }
}
