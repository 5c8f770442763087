/*
 * Holds one mutable name and password pair. AccountManager creates these, and the name is the only
 * field it searches on, ignoring case.
 */
package app.account;

public class Account
{

    private String name;
    private String password;

    public Account(String name, String password)
    {
        this.name = name;
        this.password = password;
    }

    public String getName()
    {
        return name;
    }

    public String getPassword()
    {
        return password;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

}
