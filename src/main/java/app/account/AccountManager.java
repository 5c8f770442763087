/*
 * Keeps one process-wide list of Account objects in a static field, so every AccountManager
 * instance reads and changes the same accounts. Adding never checks for an existing name. Lookup
 * and removal compare names ignoring case and stop at the first match.
 */
package app.account;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Formatting;

public class AccountManager
{

    /**
     * A raw list shared by all instances; entries are cast to Account when they are read back.
     */
    public static ArrayList accounts = new ArrayList();

    public AccountManager()
    {

    }

    public void addAccount(String name, String password)
    {
        accounts.add(new Account(name, password));
    }

    public void removeAccount(String name)
    {
        Iterator iterator = accounts.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Account account = (Account) iterator.next();
            if (account.getName().equalsIgnoreCase(name))
            {
                // The break right after the removal means the iterator is never advanced once the
                // list has changed, and only the first matching account is removed.
                accounts.remove(account);
                break;
            }
        } while (true);
    }


    public boolean hasAccount(String name)
    {
        boolean hasAccount = false;
        Iterator iterator = accounts.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Account account = (Account) iterator.next();
            // Colour codes are stripped only from the queried name, not from stored names, before
            // the case-insensitive comparison.
            if (account.getName().equalsIgnoreCase(Formatting.stripColorCodes(name)))
            {
                hasAccount = true;
                break;
            }
        } while (true);
        return hasAccount;
    }

}
