package de.talrator.v5.re.shared;

import de.talrator.v5.shared.SSLConstantsIntf;
import de.talrator.v5.shared.util.ConfigurationException;

import java.util.List;
import java.util.Optional;
import java.util.Vector;

import org.jdom.Element;

/**
 * This class represents a single element (node) of an XML cnf file.
 *
 */
public class ConfigurationElement
        implements SSLConstantsIntf
{
    /**
     * Backing JDOM element; every accessor assumes it is non-null, which the private constructor
     * does not guarantee.
     */
    private Element eNode = null;

    private ConfigurationElement()
    {
        // nothing
    }

    public ConfigurationElement(Element eNode)
    {
        this.eNode = eNode;
    }

    /**
     * Returns the name of this node.
     *
     * @return The name of this node
     */
    public String getName()
    {
        return eNode.getName();
    }

    private void detach()

    {
        eNode.detach();
    }

    /**
     * Returns the nodes value.
     *
     * @return The value of node (everything between <nodeName> and </nodeName>)
     */
    public String getAsString()
    {
        // Whitespace around the text is trimmed, so "  5 " is read as "5".
        return eNode.getText().trim();
    }

    /**
     * Changes the value of the node.
     *
     * @param sValue new node value
     */
    public void setAsString(String sValue)
    {
        // Input is trimmed before storing; a null value throws a NullPointerException.
        eNode.setText(sValue.trim());
    }

    /**
     * Returns the value as boolean
     *
     * @return The value as boolean
     */
    public boolean getAsBoolean()
            throws ConfigurationException
    {
        // Only "true" or "false" in any letter case are accepted; "yes" or "1" throw instead of
        // yielding false.
        if (getAsString().toLowerCase().equals( "false" ) ||
            getAsString().toLowerCase().equals( "true" ) )
        {
            return Boolean.parseBoolean( getAsString() );
        }

        throw new ConfigurationException( "[" + getAsString() + "] is not a valid boolean value" );
    }

    /**
     * Returns the value of as a boolean value or a default value in case of any error.
     * 
     * @return The value as boolean or false
     */
    public boolean getAsBooleanSafely()
    {
        try
        {
            return getAsBoolean();
        }
        catch( ConfigurationException exception )
        {
            // Any non-boolean text, including an empty node, maps to false.
            return false;
        }
    }

    /**
     * Sets the value as boolean.
     *
     * @param nValue new value of the node as boolean
     */
    public void setAsBoolean(boolean nValue)
    {
        eNode.setText(Boolean.toString(nValue));
    }

    /**
     * Returns the value as int4 (32 Bit)
     *
     * @return The value of the node as int4
     */
    public int getAsInt4()
            throws ConfigurationException
    {
        try
        {
            // Values beyond the 32-bit range, such as 3000000000, fail to parse and raise a
            // ConfigurationException.
            return Integer.parseInt(getAsString());
        } catch (NumberFormatException nfe)
        {
            throw new ConfigurationException("[" + getAsString() + " cannot converted to [int4]");
        }
    }

    /**
     * Sets the value of the node as int4 (32 Bit)
     *
     * @param nValue new value as int4
     */
    public void setAsInt4(int nValue)
    {
        eNode.setText(Integer.toString(nValue));
    }

    /**
     * Returns the value as int8 (64 Bit)
     *
     * @return The value of the node as int8 (64 Bit)
     */
    public long getAsInt8()
            throws ConfigurationException
    {
        try
        {
            return Long.parseLong(getAsString());
        } catch (NumberFormatException nfe)
        {
            throw new ConfigurationException("[" + getAsString() + " cannot converted to [int8]");
        }
    }

    /**
     * Sets the value of the node as int8 (64 Bit)
     *
     * @param nValue new value as int8
     */
    public void setAsInt8(long nValue)
    {
        eNode.setText(Long.toString(nValue));
    }

    /**
     * Returns the value as float8 (64 Bit)
     *
     * @return The value of the node as float8 (64 Bit)
     */
    public double getAsFloat8()
            throws ConfigurationException
    {
        // The initial 0.0 is never returned; a parse failure always throws.
        double nValue = 0.0d;
        try
        {
            nValue = Double.valueOf(getAsString()).doubleValue();
        } catch (NumberFormatException nfe)
        {
            throw new ConfigurationException("[" + getAsString() + " cannot converted to [float8]");
        }
        return nValue;
    }

    /**
     * Sets the value of the node as float (64 Bit).
     *
     * @param nValue new value as float
     */
    public void setAsFloat8(double nValue)
    {
        eNode.setText(Double.toString(nValue));
    }

    /**
     * Creates a new Config-element as a child of this element.
     *
     * @param sName name of the new element
     * @return The newly created custom-element
     */
    public ConfigurationElement createChild(String sName)
    {
        // A null name creates nothing and returns null.
        if (sName == null)
        {
            return null;
        }

        Element eElement = new Element(sName);
        // The new element is appended after any existing children, so duplicate names are allowed.
        eNode.addContent(eElement);

        return new ConfigurationElement(eElement);
    }

    /**
     * Removes the first element with the specified name.
     *
     * @param sName name of the element, which should be removed
     * @return true if element is removed
     */
    public boolean removeChild(String sName)
    {
        ConfigurationElement eChild = getChild(sName);
        if (eChild == null)
        {
            return false;
        }

        // Only the first child with the name is detached; later ones of the same name remain.
        eChild.detach();
        return true;
    }

    /**
     * Returns the first child with the specified name.
     *
     * @param sName name of the sought child element
     * @return a Config-Element or null
     */
    public ConfigurationElement getChild(String sName)
    {
        // A single name is treated as a one-step path.
        return getChild(new String[] { sName } );
    }

    public Optional<ConfigurationElement> getChildNullSafe( final String name )
    {
        return Optional.ofNullable( getChild( name ) );
    }

    /**
     * Returns the first child with the specified path.
     *
     * @return a Config-Element or null
     */
    public ConfigurationElement getChild(String[] path)
    {
        // Each path step descends into the first child with that name; later siblings with the
        // same name are never visited.
        Element eNextNode = eNode;
        for (String pathName : path)
        {
            Element eChild = null;
            List<Element> lChildren = eNextNode.getChildren();
            for (int j = 0; j < lChildren.size(); j++)
            {
                // eChild is reset to null after every mismatch so that a loop ending without a
                // match leaves it null.
                eChild = lChildren.get(j);
                if (eChild.getName().equals(pathName))
                {
                    break;
                }
                eChild = null;
            }
            if (eChild == null)
            {
                // Path not found, return null.
                return null;
            }
            eNextNode = eChild;
        }

        // An empty path returns a new wrapper around this same node.
        return new ConfigurationElement(eNextNode);
    }

    /**
     * Returns all children with the specified name under the given path.
     *
     * @param sPath path of the sought children
     * @param sName name of the sought children elements
     * @return List with Config-Elements or an empty Vector
     */
    public List<ConfigurationElement> getChildren(String sPath,
                                                             String sName)
    {
        if (sPath != null)
        {
            return getChildren(new String[]{sPath}, sName);
        } else
        {
            // The cast picks the array overload; a null path searches directly under this node.
            return getChildren((String[]) null, sName);
        }
    }

    /**
     * Returns all children with the specified name under the given path.
     *
     * @param sName name of the sought child element
     * @return List with Config-Elements or an empty Vector
     */
    public List<ConfigurationElement> getChildren(String[] path,
                                                             String sName)
    {
        Element eNextNode = eNode;
        if (path != null)
        {
            for (String pathName : path)
            {
                Element eChild = null;
                List<Element> lChildren = eNextNode.getChildren();
                for (int j = 0; j < lChildren.size(); j++)
                {
                    eChild = lChildren.get(j);
                    if (eChild.getName().equals(pathName))
                    {
                        break;
                    }
                    eChild = null;
                }
                if (eChild == null)
                {
                    // A missing path returns null, not the empty list the method documentation
                    // describes, so callers must check for both.
                    return null;
                }
                eNextNode = eChild;
            }
        }

        List<ConfigurationElement> vChildren = new Vector<ConfigurationElement>();
        List<Element> lChildren = eNextNode.getChildren();
        for (int j = 0; j < lChildren.size(); j++)
        {
            Element eChild = lChildren.get(j);
            // A null name matches every direct child.
            if ((sName == null) || eChild.getName().equals(sName))
            {
                vChildren.add(new ConfigurationElement(eChild));
            }
        }

        return vChildren;
    }

    /**
     * Returns the internal representation of the configuration node.
     *
     * @return The internal Element
     */
    public Element getElement()
    {
        return eNode;
    }

    /**
     * Returns the value of a given attribute or null if its not found.
     *
     * @param sKey name of the sought attribute
     * @return The attribute value as string
     */
    public String getAttributeValue(String sKey)
    {
        return eNode.getAttributeValue(sKey);
    }
}
